/*
 * Stand-in of the CSP SDK's SHA1withRSA signature (base of the RSA classes): PKCS#1 v1.5 through the
 * JCSPGostElSign engine (BouncyCastle); subclasses pass other hash modules.
 */
package ru.ZalteVio.JCSP.Sign.rsa;

import ru.ZalteVio.JCSP.Sign.JCSPGostElSign;

public class JCSPSHA1RSASign extends JCSPGostElSign {
    public JCSPSHA1RSASign() {
        this("SHA1withRSA");
    }

    public JCSPSHA1RSASign(String algName) {
        this(algName, "GenSHA1RSA");
    }

    public JCSPSHA1RSASign(String algName, String regName) {
        super(algName, regName);
    }

    /** Signature length in bytes for an RSA key of the given length in bits. */
    public static int getKeyLength(int length) {
        return (length + 7) / 8;
    }

    @Override
    protected void a(int param) {
        setSignatureParam(param);
    }

    @Override
    protected boolean validateAlgorithms(String algorithmName, String keyAlgorithm) {
        if (!keyAlgorithm.equalsIgnoreCase("RSA") && !keyAlgorithm.equalsIgnoreCase("CP_RSA"))
            return false;
        String name = algorithmName.startsWith("CP_") ? algorithmName.substring(3) : algorithmName;
        return name.matches("(?i)(SHA1|SHA224|SHA256|SHA384|SHA512|SHA3-(224|256|384|512)|KECCAK-(224|256|384|512))withRSA")
                || name.matches("1\\.3\\.14\\.3\\.2\\.29|1\\.2\\.840\\.113549\\.1\\.1\\.1[1-4]|2\\.16\\.840\\.1\\.101\\.3\\.4\\.3\\.1[3-6]");
    }
}
