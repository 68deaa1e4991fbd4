/*
 * Binds SHA3-224 ECDSA to the ZalteVio SHA-1 ECDSA base through a constructor chain: the default
 * name, then the GenSHA3-224ECDSA generator, then the base constructor.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha3;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA3_224ECDSASign extends JCSPZalteVioSHA1ECDSASign {
    public JCSPZalteVioSHA3_224ECDSASign() {
        this("ZalteVioSHA3-224withECDSA");
    }

    public JCSPZalteVioSHA3_224ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenSHA3-224ECDSA");
    }

    public JCSPZalteVioSHA3_224ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
