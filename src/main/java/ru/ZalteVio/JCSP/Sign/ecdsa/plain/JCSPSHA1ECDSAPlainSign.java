/*
 * Sets up a plain ECDSA signature over SHA-1 on top of the SHA-1 ECDSA base. The base setup runs
 * first, then a(8) is called, and keys are accepted when their engine algorithm is any of five EC
 * names.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.plain;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;

public class JCSPSHA1ECDSAPlainSign extends JCSPSHA1ECDSASign {
    public JCSPSHA1ECDSAPlainSign() {
        this("SHA1withPLAIN-ECDSA", "GenSHA1ECDSA");
    }

    protected JCSPSHA1ECDSAPlainSign(String pAlgorithm, String signGenerator) {
        super(pAlgorithm, signGenerator);
        a(8);
    }

    /**
     * Only engineAlgorithm is checked, ignoring case, and keyAlgorithm is unused, so "ecdh" passes
     * and "RSA" fails.
     */
    @Override
    protected boolean validateAlgorithms(String keyAlgorithm, String engineAlgorithm) {
        return    engineAlgorithm.equalsIgnoreCase("ECDSA") || engineAlgorithm.equalsIgnoreCase("CP_ECDSA")
                || engineAlgorithm.equalsIgnoreCase("ECDH") || engineAlgorithm.equalsIgnoreCase("CP_ECDH")
                || engineAlgorithm.equalsIgnoreCase("EC");
    }
}
