/*
 * The same plain ECDSA variant, built on the ZalteVio SHA-1 ECDSA base and registered under a
 * ZalteVio-prefixed name. The base setup runs first, then a(8) is called.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.plain.zaltevio;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioSHA1ECDSAPlainSign extends JCSPZalteVioSHA1ECDSASign {
    public JCSPZalteVioSHA1ECDSAPlainSign() {
        this("ZalteVioSHA1withPLAIN-ECDSA", "GenSHA1ECDSA");
    }

    protected JCSPZalteVioSHA1ECDSAPlainSign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
        a(8);

    }

    /**
     * Matches engineAlgorithm alone, ignoring case, so "Cp_Ecdsa" passes and "RSA" fails. A null
     * engineAlgorithm throws NullPointerException.
     */
    @Override
    protected boolean validateAlgorithms(String keyAlgorithm, String engineAlgorithm) {
        return    engineAlgorithm.equalsIgnoreCase("ECDSA") || engineAlgorithm.equalsIgnoreCase("CP_ECDSA")
                || engineAlgorithm.equalsIgnoreCase("ECDH") || engineAlgorithm.equalsIgnoreCase("CP_ECDH")
                || engineAlgorithm.equalsIgnoreCase("EC");
    }
}
