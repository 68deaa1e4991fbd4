/*
 * Stand-in of the CSP SDK's exchange (DH) private key specification: the JCA key and its length in bits.
 */
package ru.ZalteVio.JCSP.Key;

import java.security.PrivateKey;

import ru.ZalteVio.JCP.Key.KeyInterface;

public class ExchPrivateKeySpec implements KeyInterface {
    private final PrivateKey key;
    private final int keyLength;

    public ExchPrivateKeySpec(PrivateKey key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }

    public PrivateKey getKey() {
        return key;
    }

    public int getKeyLength() {
        return keyLength;
    }
}
