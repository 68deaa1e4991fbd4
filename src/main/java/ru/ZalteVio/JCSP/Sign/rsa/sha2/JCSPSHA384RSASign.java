package ru.ZalteVio.JCSP.Sign.rsa.sha2;

import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий алгоритм
 * вычисления ЭЦП, сгенерированной по
 * схеме RSA
 * со стойкой хэш-функцией SHA-2 (384).
 *
 */
public class JCSPSHA384RSASign extends JCSPSHA1RSASign {
    /**
     * Adds no behaviour: only the algorithm and registration names given to JCSPSHA1RSASign
     * differ.
     */
    public JCSPSHA384RSASign() {
        this("SHA384withRSA");
    }

    public JCSPSHA384RSASign(String algName) {
        this(algName, "GenSHA384RSA");
    }

    public JCSPSHA384RSASign(String algName, String regName) {
        super(algName, regName);
    }
}
