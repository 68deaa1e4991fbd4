package ru.ZalteVio.JCSP.Sign.rsa.sha3;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий
 * алгоритм вычисления ЭЦП, сгенерированной по схеме RSA
 * со стойкой хэш-функцией SHA3 (512).
 *
 */
public class JCSPSHA3_512RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA3_512RSASign() {
        this("SHA3-512withRSA");
    }

    public JCSPSHA3_512RSASign(String algName) {
        this(algName, "GenSHA3-512RSA");
    }

    public JCSPSHA3_512RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
