/*
 * Declares the SHA3-512 digest, reporting a 64-byte result and a fixed algorithm identifier. The
 * unkeyed chain goes through a protected constructor that takes the algorithm name, so a subclass
 * may pass another name, whereas keyed instances always use "SHA3-512".
 */
package ru.ZalteVio.JCSP.Digest.rsa.sha3;

import ru.ZalteVio.JCP.Key.KeyInterface;
import ru.ZalteVio.JCSP.Digest.cl_2;

public class JCSPSHA3_512Digest extends cl_2 {
    public static final int DIGEST_ALG_ID = 32848;
    public static final int DIGEST_LENGTH = 64;

    public JCSPSHA3_512Digest() {
        this("SHA3-512");
    }

    protected JCSPSHA3_512Digest(String algorithm) {
        this(algorithm, 24);
    }

    protected JCSPSHA3_512Digest(String algorithm, int ptr) {
        super(algorithm, ptr);
    }

    public JCSPSHA3_512Digest(KeyInterface kin) {
        this(kin, 24);
    }

    protected JCSPSHA3_512Digest(KeyInterface kin, int ptr) {
        super(ptr, kin, "SHA3-512");
    }

    JCSPSHA3_512Digest(JCSPSHA3_512Digest dig) {
        super(dig, "SHA3-512");
    }

    public Object clone()
            throws CloneNotSupportedException {
        return new JCSPSHA3_512Digest(this);
    }

    protected int engineGetDigestLength() {
        // Returns the literal 64, which must stay equal to DIGEST_LENGTH.
        return 64;
    }

    public int getAlgorithmIdentifier() {
        return 32848;
    }
}
