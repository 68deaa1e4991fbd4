package ru.ZalteVio.JCP.tools.jar;

import java.security.cert.X509Certificate;

/** Stand-in of the CSP SDK's jar verification result: verdict, reason and the signer's certificate. */
public class JarVerifierResult {
    private final boolean verified;
    private final String message;
    private final X509Certificate signer;

    public JarVerifierResult(boolean verified, String message, X509Certificate signer) {
        this.verified = verified;
        this.message = message;
        this.signer = signer;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getMessage() {
        return message;
    }

    public X509Certificate getSigner() {
        return signer;
    }
}
