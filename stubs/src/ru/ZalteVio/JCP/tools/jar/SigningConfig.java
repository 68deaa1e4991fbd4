/*
 * Stand-in of the CSP SDK's jar signing configuration: the signer's private key and certificate.
 */
package ru.ZalteVio.JCP.tools.jar;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class SigningConfig {
    private final PrivateKey key;
    private final X509Certificate certificate;

    public SigningConfig(PrivateKey key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    public PrivateKey getKey() {
        return key;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }
}
