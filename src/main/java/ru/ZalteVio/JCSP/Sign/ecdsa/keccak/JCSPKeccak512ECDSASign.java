package ru.ZalteVio.JCSP.Sign.ecdsa.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;

/**
 * Extends the non-ZalteVio SHA-1 ECDSA base, unlike the ZalteVio-named hash variants.
 */
public class JCSPKeccak512ECDSASign extends JCSPSHA1ECDSASign {
    public JCSPKeccak512ECDSASign() {
        this("KECCAK-512withECDSA");
    }

    public JCSPKeccak512ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenKECCAK-512ECDSA");
    }

    public JCSPKeccak512ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }

}
