/*
 * Stand-in of the CSP SDK's digest SPI base (obfuscated name kept): the hash named by the subclass is computed by
 * BouncyCastle's digest of that name; the provider type and key are kept for the subclasses.
 */
package ru.ZalteVio.JCSP.Digest;

import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import ru.ZalteVio.JCP.Key.KeyInterface;

public abstract class cl_2 extends MessageDigestSpi implements Cloneable {
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    protected final int provType;
    protected final KeyInterface key;
    private final MessageDigest digest;

    protected cl_2(String algorithm, int provType) {
        this(provType, null, algorithm);
    }

    protected cl_2(int provType, KeyInterface key, String algorithm) {
        this.provType = provType;
        this.key = key;
        try {
            this.digest = MessageDigest.getInstance(algorithm, BC);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** Copy with the state of {@code source}. */
    protected cl_2(cl_2 source, String algorithm) {
        this.provType = source.provType;
        this.key = source.key;
        try {
            this.digest = (MessageDigest) source.digest.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(algorithm, e);
        }
    }

    @Override
    protected void engineUpdate(byte input) {
        digest.update(input);
    }

    @Override
    protected void engineUpdate(byte[] input, int offset, int len) {
        digest.update(input, offset, len);
    }

    @Override
    protected byte[] engineDigest() {
        return digest.digest();
    }

    @Override
    protected void engineReset() {
        digest.reset();
    }

    public abstract int getAlgorithmIdentifier();
}
