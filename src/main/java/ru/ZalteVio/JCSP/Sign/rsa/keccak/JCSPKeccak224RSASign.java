package ru.ZalteVio.JCSP.Sign.rsa.keccak;

import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.Sign.rsa.JCSPSHA1RSASign;

/**
 * Класс, инкапсулирующий
 * алгоритм вычисления ЭЦП
 * по схеме RSA со стойким
 * хэш-функцией Keccak-224.
 *
 */
public class JCSPKeccak224RSASign extends JCSPSHA1RSASign {
    /**
     * Default name KECCAK-224withRSA; every constructor ends in the three-argument form with
     * registration name GenKECCAK-224RSA.
     */
    public JCSPKeccak224RSASign() {
        this("KECCAK-224withRSA");
    }

    public JCSPKeccak224RSASign(String algName) {
        this(algName, "GenKECCAK-224RSA");
    }

    public JCSPKeccak224RSASign(String algName, String regName) {
        super(algName, regName);

        // Unlike the SHA-2 and SHA3 classes, the Keccak classes pass CRYPT_NOHASHOID here.
        a(SignatureParamsSpec.CRYPT_NOHASHOID);
    }
}
