package ru.ZalteVio.JCSP.Sign.rsa.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий алгоритм
 * вычисления ЭЦП, сгенерированной по
 * схеме RSA
 * со стойкой хэш-функцией SHA-2 (512).
 *
 */
public class JCSPSHA512RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA512RSASign() {
        this("SHA512withRSA");
    }

    public JCSPSHA512RSASign(String algName) {
        this(algName, "GenSHA512RSA");
    }

    public JCSPSHA512RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
