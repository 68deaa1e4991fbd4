/*
 * Binds SHA3-384 ECDSA to the ZalteVio SHA-1 ECDSA base through a constructor chain: the default
 * name, then the GenSHA3-384ECDSA generator, then the base constructor.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha3;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA3_384ECDSASign extends JCSPZalteVioSHA1ECDSASign {
    public JCSPZalteVioSHA3_384ECDSASign() {
        this("ZalteVioSHA3-384withECDSA");
    }

    public JCSPZalteVioSHA3_384ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenSHA3-384ECDSA");
    }

    public JCSPZalteVioSHA3_384ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }

}
