/*
 * ECDSA signing through JCSPGostElSign for SHA-1, SHA-2, SHA-3 and KECCAK digests. The
 * constructors fix the algorithm and module names passed to the parent. engineSign post-processes
 * the parent's signature bytes, and validateAlgorithms decides which pairs of algorithm name and
 * key algorithm are accepted. Subclasses reuse both by passing their own names to the two-argument
 * constructor.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa;

import java.security.SignatureException;

import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.Sign.JCSPGostElSign;

public class JCSPSHA1ECDSASign extends JCSPGostElSign {
    public JCSPSHA1ECDSASign() {
        this("SHA1withECDSA");
    }

    /**
     * Any algorithm name given here is paired with the GenSHA1ECDSA module; use the two-argument
     * form to choose another module.
     */
    public JCSPSHA1ECDSASign(String algorithmName) {
        super(algorithmName, "GenSHA1ECDSA");
    }

    /**
     * JCSPRawECDSASign uses this form to set both names.
     */
    public JCSPSHA1ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        byte[] signBuffer = super.engineSign();

        // Unless the bit with value 8 is set in the output format, leading zero bytes are dropped;
        // with the bit set, the parent's buffer is returned unchanged.
        if ((getBinaryMessageOutputFormat() & 8) == 0) {
            int skippedZeroes = 0;
            // Counts zero bytes from the start. For example, a 10-byte buffer beginning 00 00 1A
            // gives 2 and an 8-byte result starting at 1A.
            while (signBuffer[skippedZeroes] == 0)
                ++skippedZeroes;

            byte[] newSignBuffer = new byte[signBuffer.length - skippedZeroes];
            Array.copy(signBuffer, skippedZeroes, newSignBuffer, 0, newSignBuffer.length);

            return newSignBuffer;
        }

        return signBuffer;
    }

    @Override
    protected boolean validateAlgorithms(String algorithmName, String keyAlgorithm) {
        // Both tests ignore case. The key algorithm must be one of five EC names. The algorithm
        // name must be SHA1, SHA224 to SHA512, SHA3-224 to SHA3-512 or KECCAK-224 to KECCAK-512
        // with ECDSA, in plain and CP_ form, or a dotted OID for any of these except KECCAK.
        return (keyAlgorithm.equalsIgnoreCase("ECDSA") || keyAlgorithm.equalsIgnoreCase("CP_ECDSA") ||
                keyAlgorithm.equalsIgnoreCase("ECDH") || keyAlgorithm.equalsIgnoreCase("CP_ECDH") || keyAlgorithm.equalsIgnoreCase("EC"))
        &&
                (algorithmName.equalsIgnoreCase("SHA1withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.1") ||
                        algorithmName.equalsIgnoreCase("CP_SHA1withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA224withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.1") ||
                        algorithmName.equalsIgnoreCase("CP_SHA224withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA256withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.2") ||
                        algorithmName.equalsIgnoreCase("CP_SHA256withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA384withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.3") ||
                        algorithmName.equalsIgnoreCase("CP_SHA384withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA512withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.4") ||
                        algorithmName.equalsIgnoreCase("CP_SHA512withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA3-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.9") ||
                        algorithmName.equalsIgnoreCase("CP_SHA3-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA3-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.10") ||
                        algorithmName.equalsIgnoreCase("CP_SHA3-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA3-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.11") ||
                        algorithmName.equalsIgnoreCase("CP_SHA3-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("SHA3-512withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.12") ||
                        algorithmName.equalsIgnoreCase("CP_SHA3-512withECDSA") ||
                        algorithmName.equalsIgnoreCase("KECCAK-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("CP_KECCAK-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("KECCAK-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("CP_KECCAK-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("KECCAK-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("CP_KECCAK-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("KECCAK-512withECDSA") ||
                        algorithmName.equalsIgnoreCase("CP_KECCAK-512withECDSA"));
    }
}
