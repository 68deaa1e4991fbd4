/*
 * Stand-in of the CSP SDK's GOST key pair factory (the CSP container that keeps keys is a host component that is
 * not here): generates the pair with BouncyCastle on the parameter set's curve; the public key is a GostECPublicKey,
 * the private key gives its encoding only when exportable.
 */
package ru.ZalteVio.JCSP.Key;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import ru.ZalteVio.JCP.params.AlgIdInterface;
import ru.ZalteVio.JCP.params.AlgIdSpec;
import ru.ZalteVio.JCP.tools.Array;

public class GostKeyPairFactory {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static KeyPair createKeyPair(boolean exchange, AlgIdInterface params, int algorithmId, boolean exportable, boolean ephemeral) {
        X9ECParameters x9 = ((AlgIdSpec) params).getX9();
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(new ECDomainParameters(x9), RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        ECPoint q = ((ECPublicKeyParameters) pair.getPublic()).getQ().normalize();
        int size = params.getKeyLength() / 8;
        byte[] x = BigIntegers.asUnsignedByteArray(size, q.getAffineXCoord().toBigInteger());
        byte[] y = BigIntegers.asUnsignedByteArray(size, q.getAffineYCoord().toBigInteger());
        Array.invByteOrder(x);
        Array.invByteOrder(y);
        byte[] xy = new byte[2 * size];
        System.arraycopy(x, 0, xy, 0, size);
        System.arraycopy(y, 0, xy, size, size);
        try {
            GostECPublicKey publicKey = new GostECPublicKey(new GostPublicKeyBase.KeySpec(xy, params)) {
            };
            byte[] d = BigIntegers.asUnsignedByteArray(size, ((ECPrivateKeyParameters) pair.getPrivate()).getD());
            return new KeyPair(publicKey, new GostPrivateKey(publicKey.getAlgorithm(), exportable ? d : null));
        } catch (InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Private key of the pair; its value leaves only when the key is exportable. */
    static final class GostPrivateKey implements PrivateKey {
        private final String algorithm;
        private final byte[] value;

        GostPrivateKey(String algorithm, byte[] value) {
            this.algorithm = algorithm;
            this.value = value;
        }

        @Override
        public String getAlgorithm() {
            return algorithm;
        }

        @Override
        public String getFormat() {
            return value != null ? "RAW" : null;
        }

        @Override
        public byte[] getEncoded() {
            return value != null ? value.clone() : null;
        }
    }
}
