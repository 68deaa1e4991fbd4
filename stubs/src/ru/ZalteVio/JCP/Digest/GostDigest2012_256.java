/*
 * Stand-in of the CSP SDK's GOST R 34.11-2012 (256-bit) digest, computed by BouncyCastle.
 */
package ru.ZalteVio.JCP.Digest;

import org.bouncycastle.crypto.digests.GOST3411_2012_256Digest;

public class GostDigest2012_256 {
    private final GOST3411_2012_256Digest digest = new GOST3411_2012_256Digest();

    public void reset() {
        digest.reset();
    }

    public void update(byte[] data) {
        digest.update(data, 0, data.length);
    }

    public void update(byte[] data, int off, int len) {
        digest.update(data, off, len);
    }

    public byte[] digest() {
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
