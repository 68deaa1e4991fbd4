/*
 * Declares the RIPEMD160 digest, reporting a 20-byte result and a fixed algorithm identifier;
 * every constructor hands the name and an int setting to the superclass cl_2.
 */
package ru.ZalteVio.JCSP.Digest.rsa.ripemd;

import ru.ZalteVio.JCP.Key.KeyInterface;
import ru.ZalteVio.JCSP.Digest.cl_2;

public class JCSPRIPEMD160Digest extends cl_2 {
    public static final int DIGEST_ALG_ID = 32775;
    public static final int DIGEST_LENGTH = 20;

    public JCSPRIPEMD160Digest() {
        this(24);
    }

    protected JCSPRIPEMD160Digest(int pn) {
        super("RIPEMD160", pn);
    }

    public JCSPRIPEMD160Digest(KeyInterface kin) {
        this(kin, 24);
    }

    protected JCSPRIPEMD160Digest(KeyInterface kin, int pn) {
        // The keyed superclass constructor takes the int first and the name last, the reverse of
        // the unkeyed one.
        super(pn, kin, "RIPEMD160");
    }

    JCSPRIPEMD160Digest(JCSPRIPEMD160Digest dig) {
        super(dig, "RIPEMD160");
    }

    public Object clone()
            throws CloneNotSupportedException {
        return new JCSPRIPEMD160Digest(this);
    }

    protected int engineGetDigestLength() {
        return 20;
    }

    public int getAlgorithmIdentifier() {
        return 32775;
    }
}
