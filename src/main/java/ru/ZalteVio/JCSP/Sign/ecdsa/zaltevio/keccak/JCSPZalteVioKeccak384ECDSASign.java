/*
 * KECCAK-384 ECDSA signing through JCSPZalteVioSHA1ECDSASign. Because the single-argument
 * constructor chains through this, every name given is paired with GenKECCAK-384ECDSA, not
 * GenSHA1ECDSA.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioKeccak384ECDSASign extends JCSPZalteVioSHA1ECDSASign{
    public JCSPZalteVioKeccak384ECDSASign() {
        this("ZalteVioKECCAK-384withECDSA");
    }

    public JCSPZalteVioKeccak384ECDSASign(String algorithmName) {
        this(algorithmName, "GenKECCAK-384ECDSA");
    }

    public JCSPZalteVioKeccak384ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }
}
