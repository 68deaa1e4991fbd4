package ru.ZalteVio.JCSP.Sign.rsa.sha3;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий
 * алгоритм вычисления ЭЦП, сгенерированной по схеме RSA
 * со стойкой хэш-функцией SHA3 (224).
 *
 */
public class JCSPSHA3_224RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA3_224RSASign() {
        this("SHA3-224withRSA");
    }

    public JCSPSHA3_224RSASign(String algName) {
        this(algName, "GenSHA3-224RSA");
    }

    public JCSPSHA3_224RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
