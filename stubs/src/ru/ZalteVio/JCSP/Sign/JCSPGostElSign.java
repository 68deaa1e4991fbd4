/*
 * Stand-in of the CSP SDK's signature engine base (the CSP library that signs is a host component that is not here):
 * the signature work is done with BouncyCastle's lightweight ECDSA and RSA (PKCS#1 v1.5) primitives.
 * The module name ("GenSHA256ECDSA", "GenKECCAK-512RSA", "None"...) chooses the hash and the scheme.
 * Output: ECDSA is a DER SEQUENCE{r,s} right-aligned in a buffer of getSignatureLength() bytes (leading zeros, which
 * the ECDSA classes drop), or with output format bit 8 ("plain") r||s, each the size of the group order, plus one
 * recovery-id byte with bit 256; RSA is the PKCS#1 v1.5 block of the key's length, the DigestInfo left out under
 * CRYPT_NOHASHOID.
 * As in the CSP, signing is refused while the CSP licence (CSPConfig's provider info) is not valid; verifying is not.
 */
package ru.ZalteVio.JCSP.Sign;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

import ru.ZalteVio.JCP.Digest.AbstractGostDigest;
import ru.ZalteVio.JCP.Key.KeyInterface;
import ru.ZalteVio.JCP.params.SignatureParamsSpec;
import ru.ZalteVio.JCSP.CSPConfig;
import ru.ZalteVio.JCSP.Key.ExchPrivateKeySpec;
import ru.ZalteVio.JCSP.Key.PrivateKeySpec;
import ru.ZalteVio.JCSP.Key.PublicKeySpec;

public abstract class JCSPGostElSign extends SignatureSpi {
    static final int FORMAT_PLAIN = 8;
    static final int FORMAT_RECOVERY_ID = 256;

    private final String algorithmName;
    private final String moduleName;
    private final boolean rsa;
    private int outputFormat;
    private int signatureParam;

    /** Length of the current key in bits. */
    protected int keyLength;

    private KeyInterface keySpec;
    private ECDomainParameters ecDomain;
    private ECPrivateKeyParameters ecPrivate;
    private ECPublicKeyParameters ecPublic;
    private RSAKeyParameters rsaKey;
    private AbstractGostDigest digest;
    private SecureRandom random;

    protected JCSPGostElSign(String algorithmName, String moduleName) {
        this.algorithmName = algorithmName;
        this.moduleName = moduleName;
        this.rsa = moduleName.endsWith("RSA");
    }

    /** Sets output format bits (8 = plain r||s). */
    protected void a(int format) {
        outputFormat |= format;
    }

    /** Sets output format bits (256 = recovery id after r||s). */
    protected void b(int format) {
        outputFormat |= format;
    }

    protected void setSignatureParam(int param) {
        signatureParam |= param;
    }

    public int getBinaryMessageOutputFormat() {
        return outputFormat;
    }

    protected abstract boolean validateAlgorithms(String algorithmName, String keyAlgorithm);

    /** Maximal signature length in bytes for a key of the given length in bits. */
    protected int getSignatureLength(int length) {
        int half = (length + 7) / 8;
        if (rsa)
            return half;
        if ((outputFormat & FORMAT_PLAIN) != 0)
            return 2 * half + ((outputFormat & FORMAT_RECOVERY_ID) != 0 ? 1 : 0);
        // SEQUENCE (tag, 0x81, length) of two INTEGERs (tag, length, sign byte, value)
        return 3 + 2 * (3 + half);
    }

    protected AbstractGostDigest getDigestObject() {
        String hash = moduleName.substring(3, moduleName.length() - (rsa ? 3 : 5));
        return new HashDigest(hash, createDigest(hash));
    }

    protected AbstractGostDigest getDigestObject(KeyInterface key, boolean generation) {
        return getDigestObject();
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        engineInitSign(privateKey, null);
    }

    @Override
    protected void engineInitSign(PrivateKey privateKey, SecureRandom secureRandom) throws InvalidKeyException {
        checkKey(privateKey);
        random = secureRandom != null ? secureRandom : new SecureRandom();
        ecPrivate = null;
        if (privateKey instanceof ECPrivateKey) {
            ecPrivate = (ECPrivateKeyParameters) ECUtil.generatePrivateKeyParameter(privateKey);
            ecDomain = ecPrivate.getParameters();
            keyLength = ecDomain.getCurve().getFieldSize();
            ecPublic = new ECPublicKeyParameters(ecDomain.getG().multiply(ecPrivate.getD()).normalize(), ecDomain);
        } else {
            RSAPrivateKey key = (RSAPrivateKey) privateKey;
            rsaKey = new RSAKeyParameters(true, key.getModulus(), key.getPrivateExponent());
            keyLength = key.getModulus().bitLength();
        }
        String keyAlgorithm = privateKey.getAlgorithm();
        keySpec = keyAlgorithm.toUpperCase().endsWith("DH")
                ? new ExchPrivateKeySpec(privateKey, keyLength) : new PrivateKeySpec(privateKey, keyLength);
        digest = getDigestObject(keySpec, true);
        digest.reset();
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        checkKey(publicKey);
        ecPrivate = null;
        if (publicKey instanceof ECPublicKey) {
            ecPublic = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(publicKey);
            ecDomain = ecPublic.getParameters();
            keyLength = ecDomain.getCurve().getFieldSize();
        } else {
            RSAPublicKey key = (RSAPublicKey) publicKey;
            rsaKey = new RSAKeyParameters(false, key.getModulus(), key.getPublicExponent());
            keyLength = key.getModulus().bitLength();
        }
        keySpec = new PublicKeySpec(publicKey, keyLength);
        digest = getDigestObject(keySpec, false);
        digest.reset();
    }

    private void checkKey(Key key) throws InvalidKeyException {
        if (key == null || !(rsa ? key instanceof RSAKey : key instanceof ECKey))
            throw new InvalidKeyException("Unsupported key: " + key);
        if (!validateAlgorithms(algorithmName, key.getAlgorithm()))
            throw new InvalidKeyException("Key algorithm " + key.getAlgorithm() + " does not suit " + algorithmName);
    }

    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        checkInit().update(b);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        checkInit().update(b, off, len);
    }

    private AbstractGostDigest checkInit() throws SignatureException {
        if (digest == null)
            throw new SignatureException("Signature is not initialized.");
        return digest;
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        checkInit();
        if (CSPConfig.getCSPProviderInfo().getLicense().checkAndSave() != 0) {
            digest.reset();
            throw new SignatureException("CSP licence is not valid: signing is refused");
        }
        if (rsa ? rsaKey == null || !rsaKey.isPrivate() : ecPrivate == null)
            throw new SignatureException("Signature is not initialized for signing.");
        byte[] hash = digest.engineDigestWithCheck();
        digest.reset();
        if (rsa)
            return rsaBlock(true, rsaEncoding(hash));

        ECDSASigner signer = new ECDSASigner();
        signer.init(true, new ParametersWithRandom(ecPrivate, random));
        BigInteger[] rs = signer.generateSignature(hash);
        BigInteger n = ecDomain.getN();
        if ((outputFormat & FORMAT_PLAIN) == 0) {
            try {
                byte[] der = StandardDSAEncoding.INSTANCE.encode(n, rs[0], rs[1]);
                byte[] out = new byte[getSignatureLength(keyLength)];
                System.arraycopy(der, 0, out, out.length - der.length, der.length);
                return out;
            } catch (java.io.IOException e) {
                throw new SignatureException(e);
            }
        }
        int half = (n.bitLength() + 7) / 8;
        byte[] out = new byte[2 * half + ((outputFormat & FORMAT_RECOVERY_ID) != 0 ? 1 : 0)];
        System.arraycopy(org.bouncycastle.util.BigIntegers.asUnsignedByteArray(half, rs[0]), 0, out, 0, half);
        System.arraycopy(org.bouncycastle.util.BigIntegers.asUnsignedByteArray(half, rs[1]), 0, out, half, half);
        if ((outputFormat & FORMAT_RECOVERY_ID) != 0)
            out[2 * half] = (byte) recoveryId(hash, rs[0], rs[1]);
        return out;
    }

    /** Number of the candidate R point (0..3) from which the public key is recovered. */
    private int recoveryId(byte[] hash, BigInteger r, BigInteger s) throws SignatureException {
        BigInteger n = ecDomain.getN();
        BigInteger e = new BigInteger(1, hash);
        if (hash.length * 8 > n.bitLength())
            e = e.shiftRight(hash.length * 8 - n.bitLength());
        for (int id = 0; id < 4; id++) {
            BigInteger x = r.add(n.multiply(BigInteger.valueOf(id / 2)));
            if (x.compareTo(ecDomain.getCurve().getField().getCharacteristic()) >= 0)
                continue;
            byte[] encoded = org.bouncycastle.util.BigIntegers.asUnsignedByteArray(1 + ecDomain.getCurve().getFieldSize() / 8 + (ecDomain.getCurve().getFieldSize() % 8 != 0 ? 1 : 0), x);
            encoded[0] = (byte) (2 + (id & 1));
            ECPoint rPoint;
            try {
                rPoint = ecDomain.getCurve().decodePoint(encoded);
            } catch (IllegalArgumentException notOnCurve) {
                continue;
            }
            BigInteger rInv = r.modInverse(n);
            ECPoint q = ECAlgorithms.sumOfTwoMultiplies(rPoint, s.multiply(rInv).mod(n),
                    ecDomain.getG(), e.negate().multiply(rInv).mod(n)).normalize();
            if (q.equals(ecPublic.getQ()))
                return id;
        }
        throw new SignatureException("Recovery id not found.");
    }

    @Override
    protected boolean engineVerify(byte[] signature) throws SignatureException {
        checkInit();
        byte[] hash = digest.engineDigestWithCheck();
        digest.reset();
        if (rsa) {
            if (signature.length != (keyLength + 7) / 8)
                return false;
            byte[] block;
            try {
                block = rsaBlock(false, signature);
            } catch (SignatureException bad) {
                return false;
            }
            return Arrays.constantTimeAreEqual(block, rsaEncoding(hash));
        }
        BigInteger n = ecDomain.getN();
        BigInteger r, s;
        if ((outputFormat & FORMAT_PLAIN) == 0) {
            int start = 0;
            while (start < signature.length && signature[start] == 0)
                start++;
            try {
                BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(n, Arrays.copyOfRange(signature, start, signature.length));
                r = rs[0];
                s = rs[1];
            } catch (Exception bad) {
                return false;
            }
        } else {
            int half = (n.bitLength() + 7) / 8;
            if (signature.length != getSignatureLength(keyLength) && signature.length != 2 * half)
                return false;
            r = new BigInteger(1, Arrays.copyOfRange(signature, 0, half));
            s = new BigInteger(1, Arrays.copyOfRange(signature, half, 2 * half));
        }
        ECDSASigner verifier = new ECDSASigner();
        verifier.init(false, ecPublic);
        return verifier.verifySignature(hash, r, s);
    }

    private byte[] rsaEncoding(byte[] hash) throws SignatureException {
        if ((signatureParam & SignatureParamsSpec.CRYPT_NOHASHOID) != 0 || digestOid() == null)
            return hash;
        try {
            return new DigestInfo(new AlgorithmIdentifier(digestOid(), DERNull.INSTANCE), hash).getEncoded(ASN1Encoding.DER);
        } catch (java.io.IOException e) {
            throw new SignatureException(e);
        }
    }

    private byte[] rsaBlock(boolean sign, byte[] input) throws SignatureException {
        AsymmetricBlockCipher cipher = new PKCS1Encoding(new RSABlindedEngine());
        cipher.init(sign, sign ? new ParametersWithRandom(rsaKey, random) : rsaKey);
        try {
            return cipher.processBlock(input, 0, input.length);
        } catch (Exception e) {
            throw new SignatureException(e.getMessage(), e);
        }
    }

    private ASN1ObjectIdentifier digestOid() {
        switch (digest.getAlgorithm()) {
            case "SHA1": return OIWObjectIdentifiers.idSHA1;
            case "SHA224": return NISTObjectIdentifiers.id_sha224;
            case "SHA256": return NISTObjectIdentifiers.id_sha256;
            case "SHA384": return NISTObjectIdentifiers.id_sha384;
            case "SHA512": return NISTObjectIdentifiers.id_sha512;
            case "SHA3-224": return NISTObjectIdentifiers.id_sha3_224;
            case "SHA3-256": return NISTObjectIdentifiers.id_sha3_256;
            case "SHA3-384": return NISTObjectIdentifiers.id_sha3_384;
            case "SHA3-512": return NISTObjectIdentifiers.id_sha3_512;
            default: return null;
        }
    }

    private static Digest createDigest(String hash) {
        switch (hash) {
            case "SHA1": return new SHA1Digest();
            case "SHA224": return new SHA224Digest();
            case "SHA256": return new SHA256Digest();
            case "SHA384": return new SHA384Digest();
            case "SHA512": return new SHA512Digest();
        }
        if (hash.startsWith("SHA3-"))
            return new SHA3Digest(Integer.parseInt(hash.substring(5)));
        if (hash.startsWith("KECCAK-"))
            return new KeccakDigest(Integer.parseInt(hash.substring(7)));
        throw new IllegalArgumentException("Unknown hash: " + hash);
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
        throw new InvalidParameterException(param);
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        return null;
    }

    /** Hash of the module name, computed by a BouncyCastle digest. */
    private static final class HashDigest extends AbstractGostDigest {
        private final Digest hash;

        HashDigest(String name, Digest hash) {
            super(name);
            this.hash = hash;
        }

        @Override
        public byte[] digestValue() {
            byte[] value = new byte[hash.getDigestSize()];
            hash.doFinal(value, 0);
            return value;
        }

        @Override
        protected byte[] engineDigest() {
            return digestValue();
        }

        @Override
        protected void engineReset() {
            hash.reset();
        }

        @Override
        protected void engineUpdate(byte input) {
            hash.update(input);
        }

        @Override
        protected void engineUpdate(byte[] input, int offset, int len) {
            hash.update(input, offset, len);
        }

        @Override
        public int getAlgorithmIdentifier() {
            return 0;
        }
    }
}
