/*
 * KECCAK-224 ECDSA signing through JCSPZalteVioSHA1ECDSASign. The single-argument constructor
 * chains to the two-argument one, so any name gets the GenKECCAK-224ECDSA module instead of
 * GenSHA1ECDSA.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.keccak;

import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign;

public class JCSPZalteVioKeccak224ECDSASign extends JCSPZalteVioSHA1ECDSASign{
    public JCSPZalteVioKeccak224ECDSASign() {
        this("ZalteVioKECCAK-224withECDSA");
    }

    public JCSPZalteVioKeccak224ECDSASign(String algorithmName) {
        this(algorithmName, "GenKECCAK-224ECDSA");
    }

    public JCSPZalteVioKeccak224ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }
}
