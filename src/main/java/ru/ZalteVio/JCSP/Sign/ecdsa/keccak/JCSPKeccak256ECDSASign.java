package ru.ZalteVio.JCSP.Sign.ecdsa.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;

/**
 * Extends the non-ZalteVio SHA-1 ECDSA base, unlike the ZalteVio-named hash variants.
 */
public class JCSPKeccak256ECDSASign extends JCSPSHA1ECDSASign {
    public JCSPKeccak256ECDSASign() {
        this("KECCAK-256withECDSA");
    }

    public JCSPKeccak256ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenKECCAK-256ECDSA");
    }

    public JCSPKeccak256ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
