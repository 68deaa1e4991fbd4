/*
 * Stand-in of the CSP SDK's "ZalteVio" (CryptoAPI-compatible) signature base: the same engine as JCSPGostElSign,
 * with the signature in CryptoAPI byte order (reversed, little-endian), so ECDSA padding zeros come last and the
 * ECDSA classes drop them; the plain format (bit 8, with the optional recovery id) stays big-endian r||s.
 */
package ru.ZalteVio.JCSP.Sign;

import java.security.SignatureException;

import ru.ZalteVio.JCP.tools.Array;

public abstract class JCSPZalteVioSign extends JCSPGostElSign {
    protected JCSPZalteVioSign(String algorithmName, String moduleName) {
        super(algorithmName, moduleName);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        byte[] signature = super.engineSign();
        if ((getBinaryMessageOutputFormat() & FORMAT_PLAIN) == 0)
            Array.invByteOrder(signature);
        return signature;
    }

    @Override
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        byte[] ordered = signature.clone();
        if ((getBinaryMessageOutputFormat() & FORMAT_PLAIN) == 0) {
            Array.invByteOrder(ordered);
            int length = getSignatureLength(keyLength);
            if (ordered.length < length) {
                // dropped padding zeros come back in front
                byte[] padded = new byte[length];
                System.arraycopy(ordered, 0, padded, length - ordered.length, ordered.length);
                ordered = padded;
            }
        }
        return super.engineVerify(ordered);
    }
}
