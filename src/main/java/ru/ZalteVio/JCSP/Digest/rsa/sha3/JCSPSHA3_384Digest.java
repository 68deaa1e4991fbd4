/*
 * Declares the SHA3-384 digest, reporting a 48-byte result and a fixed algorithm identifier.
 * Unkeyed construction passes through a protected constructor that takes the algorithm name, so a
 * subclass can supply another name, while keyed construction always passes "SHA3-384".
 */
package ru.ZalteVio.JCSP.Digest.rsa.sha3;

import ru.ZalteVio.JCP.Key.KeyInterface;
import ru.ZalteVio.JCSP.Digest.cl_2;

public class JCSPSHA3_384Digest extends cl_2 {
    public static final int DIGEST_ALG_ID = 32847;
    public static final int DIGEST_LENGTH = 48;

    public JCSPSHA3_384Digest() {
        this("SHA3-384");
    }

    protected JCSPSHA3_384Digest(String algorithm) {
        // Defaults the int setting to 24, the same value the keyed chain uses.
        this(algorithm, 24);
    }

    protected JCSPSHA3_384Digest(String algorithm, int ptr) {
        super(algorithm, ptr);
    }

    public JCSPSHA3_384Digest(KeyInterface kin) {
        this(kin, 24);
    }

    protected JCSPSHA3_384Digest(KeyInterface kin, int ptr) {
        super(ptr, kin, "SHA3-384");
    }

    JCSPSHA3_384Digest(JCSPSHA3_384Digest dig) {
        super(dig, "SHA3-384");
    }

    public Object clone()
            throws CloneNotSupportedException {
        return new JCSPSHA3_384Digest(this);
    }

    protected int engineGetDigestLength() {
        return 48;
    }

    public int getAlgorithmIdentifier() {
        return 32847;
    }
}
