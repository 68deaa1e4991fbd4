/*
 * Stand-in of the CSP SDK's public key specification: the JCA key and its length in bits.
 */
package ru.ZalteVio.JCSP.Key;

import java.security.PublicKey;

import ru.ZalteVio.JCP.Key.KeyInterface;

public class PublicKeySpec implements KeyInterface {
    private final PublicKey key;
    private final int keyLength;

    public PublicKeySpec(PublicKey key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }

    public PublicKey getKey() {
        return key;
    }

    public int getKeyLength() {
        return keyLength;
    }
}
