/*
 * KECCAK-512 ECDSA signing through JCSPZalteVioSHA1ECDSASign. The single-argument constructor
 * routes through the two-argument one, so the module becomes GenKECCAK-512ECDSA instead of the
 * inherited GenSHA1ECDSA.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioKeccak512ECDSASign extends JCSPZalteVioSHA1ECDSASign{
    public JCSPZalteVioKeccak512ECDSASign() {
        this("ZalteVioKECCAK-512withECDSA");
    }

    public JCSPZalteVioKeccak512ECDSASign(String algorithmName) {
        this(algorithmName, "GenKECCAK-512ECDSA");
    }

    public JCSPZalteVioKeccak512ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }
}
