package ru.ZalteVio.JCSP.Sign.rsa.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий алгоритм
 * вычисления ЭЦП, сгенерированной по
 * схеме RSA
 * со стойкой хэш-функцией SHA-2 (256).
 *
 */
public class JCSPSHA256RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA256RSASign() {
        this("SHA256withRSA");
    }

    public JCSPSHA256RSASign(String algName) {
        this(algName, "GenSHA256RSA");
    }

    public JCSPSHA256RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
