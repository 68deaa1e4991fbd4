package ru.ZalteVio.JCSP.Sign.rsa.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий алгоритм
 * вычисления ЭЦП, сгенерированной по
 * схеме RSA
 * со стойкой хэш-функцией SHA-2 (224).
 *
 */
public class JCSPSHA224RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA224RSASign() {
        this("SHA224withRSA");
    }

    public JCSPSHA224RSASign(String algName) {
        this(algName, "GenSHA224RSA");
    }

    public JCSPSHA224RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
