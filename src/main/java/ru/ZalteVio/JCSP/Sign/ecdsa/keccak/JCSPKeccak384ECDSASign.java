package ru.ZalteVio.JCSP.Sign.ecdsa.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;

/**
 * Extends the non-ZalteVio SHA-1 ECDSA base, unlike the ZalteVio-named hash variants.
 */
public class JCSPKeccak384ECDSASign extends JCSPSHA1ECDSASign {
    public JCSPKeccak384ECDSASign() {
        this("KECCAK-384withECDSA");
    }

    public JCSPKeccak384ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenKECCAK-384ECDSA");
    }

    public JCSPKeccak384ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
