/*
 * Binds SHA3-256 ECDSA to the ZalteVio SHA-1 ECDSA base through a constructor chain: the default
 * name, then the GenSHA3-256ECDSA generator, then the base constructor.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha3;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA3_256ECDSASign extends JCSPZalteVioSHA1ECDSASign {
    public JCSPZalteVioSHA3_256ECDSASign() {
        this("ZalteVioSHA3-256withECDSA");
    }

    public JCSPZalteVioSHA3_256ECDSASign(String pAlgorithm) {
        this(pAlgorithm, "GenSHA3-256ECDSA");
    }

    public JCSPZalteVioSHA3_256ECDSASign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
    }
}
