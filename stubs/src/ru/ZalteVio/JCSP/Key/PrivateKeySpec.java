/*
 * Stand-in of the CSP SDK's signature private key specification: the JCA key and its length in bits.
 */
package ru.ZalteVio.JCSP.Key;

import java.security.PrivateKey;

import ru.ZalteVio.JCP.Key.KeyInterface;

public class PrivateKeySpec implements KeyInterface {
    private final PrivateKey key;
    private final int keyLength;

    public PrivateKeySpec(PrivateKey key, int keyLength) {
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
