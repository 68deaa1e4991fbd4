/*
 * ECDSA signing through JCSPZalteVioSign, the counterpart of JCSPSHA1ECDSASign with its own set of
 * accepted names. The constructors fix the algorithm and module names handed to the parent.
 * engineSign trims the parent's signature bytes, and validateAlgorithms gates which name pairs are
 * accepted. The KECCAK subclasses inherit both and change only the names.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio;

import java.security.SignatureException;

import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.Sign.JCSPZalteVioSign;

/**
 * ECDSA signature on top of JCSPZalteVioSign. Subclasses reuse it for other digests by passing
 * their own algorithm and module names.
 */
public class JCSPZalteVioSHA1ECDSASign extends JCSPZalteVioSign {
    public JCSPZalteVioSHA1ECDSASign() {
        this("CryptoProSHA1withECDSA");
    }

    public JCSPZalteVioSHA1ECDSASign(String algorithmName) {
        // Pairs any algorithm name with the GenSHA1ECDSA module; the KECCAK subclasses avoid this
        // by chaining to the two-argument form.
        super(algorithmName, "GenSHA1ECDSA");
    }

    public JCSPZalteVioSHA1ECDSASign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        byte[] signBuffer = super.engineSign();

        // When the bit with value 8 of the output format is clear, trailing zero bytes are cut
        // off, unlike JCSPSHA1ECDSASign, which removes leading ones.
        if ((getBinaryMessageOutputFormat() & 8) == 0) {
            // Ends up as the length of the kept prefix, which is the index of the first byte in
            // the trailing run of zeros.
            int indexOfFirstZero = signBuffer.length;

            // For example, a 10-byte buffer ending 3F 00 00 stops at 8, so the first 8 bytes are
            // kept.
            while (signBuffer[indexOfFirstZero - 1] == 0) {
                --indexOfFirstZero;
            }

            byte[] newSignBuffer = new byte[indexOfFirstZero];
            Array.copy(signBuffer, 0, newSignBuffer, 0, newSignBuffer.length);

            // The trimmed copy replaces the buffer so that the single return serves both branches.
            signBuffer = newSignBuffer;
        }

        return signBuffer;
    }

    /**
     * The five accepted key algorithm names are the same as in JCSPSHA1ECDSASign. The SHA1 to
     * SHA512 names carry a different prefix from the SHA3 and KECCAK names.
     */
    @Override
    protected boolean validateAlgorithms(String algorithmName, String keyAlgorithm) {
        // Accepts ZalteVio-prefixed names plus the same OIDs as JCSPSHA1ECDSASign, ignoring case.
        // There are no CP_ forms, and KECCAK has no OID form.
        return (keyAlgorithm.equalsIgnoreCase("ECDSA") || keyAlgorithm.equalsIgnoreCase("CP_ECDSA") ||
                keyAlgorithm.equalsIgnoreCase("ECDH") || keyAlgorithm.equalsIgnoreCase("CP_ECDH") || keyAlgorithm.equalsIgnoreCase("EC"))
                &&
                (algorithmName.equalsIgnoreCase("CryptoProSHA1withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.1") ||
                        algorithmName.equalsIgnoreCase("CryptoProSHA224withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.1") ||
                        algorithmName.equalsIgnoreCase("CryptoProSHA256withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.2") ||
                        algorithmName.equalsIgnoreCase("CryptoProSHA384withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.3") ||
                        algorithmName.equalsIgnoreCase("CryptoProSHA512withECDSA") ||
                        algorithmName.equalsIgnoreCase("1.2.840.10045.4.3.4") ||
                        algorithmName.equalsIgnoreCase("ZalteVioSHA3-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.9") ||
                        algorithmName.equalsIgnoreCase("ZalteVioSHA3-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.10") ||
                        algorithmName.equalsIgnoreCase("ZalteVioSHA3-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.11") ||
                        algorithmName.equalsIgnoreCase("ZalteVioSHA3-512withECDSA") ||
                        algorithmName.equalsIgnoreCase("2.16.840.1.101.3.4.3.12") ||
                        algorithmName.equalsIgnoreCase("ZalteVioKECCAK-224withECDSA") ||
                        algorithmName.equalsIgnoreCase("ZalteVioKECCAK-256withECDSA") ||
                        algorithmName.equalsIgnoreCase("ZalteVioKECCAK-384withECDSA") ||
                        algorithmName.equalsIgnoreCase("ZalteVioKECCAK-512withECDSA"));
    }
}
