/*
 * Binds SHA3-512 ECDSA to the ZalteVio SHA-1 ECDSA base through a constructor chain: the default
 * name, then the GenSHA3-512ECDSA generator, then the base constructor.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha3;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA3_512ECDSASign extends JCSPZalteVioSHA1ECDSASign {
    public JCSPZalteVioSHA3_512ECDSASign() {
        this("ZalteVioSHA3-512withECDSA");
    }

    public JCSPZalteVioSHA3_512ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenSHA3-512ECDSA");
    }

    public JCSPZalteVioSHA3_512ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
