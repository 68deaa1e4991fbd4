package ru.ZalteVio.JCSP.Sign.ecdsa.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;

/**
 * Extends the non-ZalteVio SHA-1 ECDSA base, unlike the ZalteVio-named hash variants.
 */
public class JCSPKeccak224ECDSASign extends JCSPSHA1ECDSASign {
    public JCSPKeccak224ECDSASign() {
        this("KECCAK-224withECDSA");
    }

    public JCSPKeccak224ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenKECCAK-224ECDSA");
    }

    public JCSPKeccak224ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
