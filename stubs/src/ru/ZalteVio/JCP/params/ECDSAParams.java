/*
 * Stand-in of the CSP SDK's ECDSA parameters: the key sizes (bits) the provider supports.
 */
package ru.ZalteVio.JCP.params;

import java.security.InvalidAlgorithmParameterException;

public class ECDSAParams {
    private static final int[] KEY_LENGTHS = {192, 224, 256, 384, 521};

    public static int getKeyLenFromBits(int bits) throws InvalidAlgorithmParameterException {
        for (int length : KEY_LENGTHS)
            if (length == bits)
                return length;
        throw new InvalidAlgorithmParameterException("Unsupported ECDSA key length: " + bits);
    }
}
