/*
 * KECCAK-256 ECDSA signing through JCSPZalteVioSHA1ECDSASign. The one-name constructor delegates
 * to the two-name form, so the module is GenKECCAK-256ECDSA rather than the parent's GenSHA1ECDSA.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioKeccak256ECDSASign extends JCSPZalteVioSHA1ECDSASign{
    public JCSPZalteVioKeccak256ECDSASign() {
        this("ZalteVioKECCAK-256withECDSA");
    }

    public JCSPZalteVioKeccak256ECDSASign(String algorithmName) {
        this(algorithmName, "GenKECCAK-256ECDSA");
    }

    public JCSPZalteVioKeccak256ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }
}
