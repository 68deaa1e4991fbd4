/*
 * Raw ECDSA signing over a hash the caller has already computed. The digest object is a
 * NoneDigestECDSA sized from the key, and validation checks only the key algorithm. Signing and
 * zero stripping are inherited from JCSPSHA1ECDSASign.
 */
package ru.ZalteVio.JCSP.Sign.ecdsa;

import java.security.InvalidAlgorithmParameterException;

import ru.ZalteVio.JCP.Digest.AbstractGostDigest;
import ru.ZalteVio.JCP.Key.KeyInterface;
import ru.ZalteVio.JCP.params.ECDSAParams;
import ru.ZalteVio.JCSP.Key.ExchPrivateKeySpec;
import ru.ZalteVio.JCSP.Key.PrivateKeySpec;
import ru.ZalteVio.JCSP.Key.PublicKeySpec;

public class JCSPRawECDSASign extends JCSPSHA1ECDSASign {
    public JCSPRawECDSASign() {
        super("NONEwithECDSA", "None");
    }

    @Override
    protected AbstractGostDigest getDigestObject() {
        // Only the key-taking overload below can build a digest, because the digest length depends
        // on the key.
        throw new IllegalStateException("Unsupported method.");
    }

    @Override
    protected AbstractGostDigest getDigestObject(KeyInterface key, boolean generation) {
        try {
            int size;
            if (key instanceof PrivateKeySpec) {
                size = ((PrivateKeySpec) key).getKeyLength();
            } else if (key instanceof ExchPrivateKeySpec) {
                size = ((ExchPrivateKeySpec) key).getKeyLength();
            } else if (key instanceof PublicKeySpec) {
                size = ((PublicKeySpec) key).getKeyLength();
            } else {
                throw new IllegalStateException("Invalid key specification: " + key);
            }

            size = ECDSAParams.getKeyLenFromBits(size);
            // The length is capped at 64, the size of the NoneDigestECDSA buffer. For example, 256
            // from getKeyLenFromBits gives 32 bytes, and 521 gives 64.
            return new NoneDigestECDSA(32782, (size >= 512) ? 64 : size / 8);
        } catch (InvalidAlgorithmParameterException exception) {
            throw new IllegalStateException(exception);
        }
    }

    @Override
    protected boolean validateAlgorithms(String algorithmName, String keyAlgorithm) {
        // The algorithm name is ignored, because "NONEwithECDSA" is not among the names the parent
        // class accepts.
        return keyAlgorithm.equalsIgnoreCase("ECDSA") || keyAlgorithm.equalsIgnoreCase("ECDH") ||
                keyAlgorithm.equalsIgnoreCase("CP_ECDSA") || keyAlgorithm.equalsIgnoreCase("CP_ECDH") ||
                keyAlgorithm.equalsIgnoreCase("EC");
    }
}
