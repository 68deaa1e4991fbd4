package ru.ZalteVio.JCSP.Sign.ecdsa;

import java.security.SignatureException;
import java.util.Arrays;

import ru.ZalteVio.JCP.Digest.AbstractGostDigest;
import ru.ZalteVio.JCP.params.OID;

/**
 * This is a NONE digest implementation for ECDSA algorithm.
 * Pre-computed digest is added to the end of the block.
 */
public class NoneDigestECDSA extends AbstractGostDigest {

    /**
     * Upper bound for the precomputed hash. Longer input makes engineDigestWithCheck throw.
     */
    private static final int BLOCK_LENGTH = 64;

    /**
     * Identifier of the algorithm.
     */
    private final int algorithmId;

    /**
     * Target digest length in bytes.
     */
    private final int digestLength;
    /**
     * Raw input bytes. bufferedLength above buffer.length marks input that overflowed this buffer.
     */
    private final byte buffer[];

    private int bufferedLength;

    public NoneDigestECDSA(int algorithmId, int digestLength) {
        super("None");
        this.algorithmId = algorithmId;
        this.digestLength = digestLength;
        buffer = new byte[BLOCK_LENGTH];
        bufferedLength = 0;
    }

    @Override
    public byte[] digestValue() {
        // The result is always digestLength bytes, right-aligned with leading zeros. For example,
        // digestLength 32 with 20 bytes buffered gives 12 zeros and then the 20 bytes. With 40
        // bytes buffered, only the first 32 are kept.
        int realDigestLength = Math.min(digestLength, bufferedLength);
        byte result[] = new byte[digestLength];
        System.arraycopy(buffer, 0, result, result.length - realDigestLength, realDigestLength);
        // Only the length is cleared here. engineReset also zeroes the buffer contents.
        bufferedLength = 0;
        return result;
    }

    @Override
    public byte[] engineDigest() {
        return digestValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte[] engineDigestWithCheck() throws SignatureException {
        // An empty hash is rejected.
        if (bufferedLength == 0)
            throw new SignatureException("Precomputed hash must be more than 0 bytes long.");

        // An overflow marked by engineUpdate is rejected.
        if (bufferedLength > buffer.length)
            throw new SignatureException("Precomputed hash must be less or equal " + buffer.length + " bytes long.");

        return engineDigest();
    }

    @Override
    public void engineReset() {
        bufferedLength = 0;
        Arrays.fill(buffer, (byte) 0);
    }

    @Override
    public void engineUpdate(byte input) {
        // On overflow the length is marked as exceeding the buffer, so the checked digest fails.
        if (bufferedLength >= buffer.length)
            bufferedLength = buffer.length + 1;
        else
            buffer[bufferedLength++] = input;
    }

    @Override
    public void engineUpdate(byte[] inputBytes, int off, int len) {
        // On overflow the length is marked as exceeding the buffer, so the checked digest fails.
        if (bufferedLength + len > buffer.length) {
            // Nothing is copied once the total would pass the buffer. The marker stays above the
            // limit for later updates too.
            bufferedLength = buffer.length + 1;
        } else {
            System.arraycopy(inputBytes, off, buffer, bufferedLength, len);
            bufferedLength = bufferedLength + len;
        }
    }

    @Override
    public int getAlgorithmIdentifier() {
        return algorithmId;
    }

    @Override
    public void reset(OID anOID) {
        engineReset();
    }
}
