// Stand-in part of the crypto SDK: signatures made on the token (C_Sign) with a TokenPrivateKey. RSA hashes on
// the token (CKM_SHA256_RSA_PKCS); ECDSA hashes here and signs the digest (CKM_ECDSA), DER-encoding r and s.
// As in the CSP, signing is refused while the CSP licence (CSPConfig's provider info) is not valid.
package ru.ZalteVio.JCSP;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.Arrays;

import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;

public abstract class TokenSignature extends SignatureSpi {
    private final String keyAlgorithm;
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private TokenPrivateKey key;

    TokenSignature(String keyAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
    }

    public static class SHA256withRSA extends TokenSignature {
        public SHA256withRSA() {
            super("RSA");
        }

        @Override
        byte[] signOnToken(TokenPrivateKey k, byte[] message) throws Pkcs11Exception {
            return k.api.sign(k.session, RtPkcs11.CKM_SHA256_RSA_PKCS, k.handle, message);
        }
    }

    public static class SHA256withECDSA extends TokenSignature {
        public SHA256withECDSA() {
            super("EC");
        }

        @Override
        byte[] signOnToken(TokenPrivateKey k, byte[] message) throws Pkcs11Exception, NoSuchAlgorithmException, IOException {
            byte[] rs = k.api.sign(k.session, RtPkcs11.CKM_ECDSA, k.handle, MessageDigest.getInstance("SHA-256").digest(message));
            int n = rs.length / 2;
            ASN1EncodableVector v = new ASN1EncodableVector();
            v.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(rs, 0, n))));
            v.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(rs, n, rs.length))));
            return new DERSequence(v).getEncoded();
        }
    }

    abstract byte[] signOnToken(TokenPrivateKey k, byte[] message) throws Exception;

    @Override
    protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        if (!(privateKey instanceof TokenPrivateKey) || !keyAlgorithm.equals(privateKey.getAlgorithm()))
            throw new InvalidKeyException("not a " + keyAlgorithm + " key of the token");
        key = (TokenPrivateKey) privateKey;
        data.reset();
    }

    @Override
    protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
        throw new InvalidKeyException("the token provider only signs");
    }

    @Override
    protected void engineUpdate(byte b) {
        data.write(b);
    }

    @Override
    protected void engineUpdate(byte[] b, int off, int len) {
        data.write(b, off, len);
    }

    @Override
    protected byte[] engineSign() throws SignatureException {
        if (CSPConfig.getCSPProviderInfo().getLicense().checkAndSave() != 0) {
            data.reset();
            throw new SignatureException("CSP licence is not valid: signing is refused");
        }
        try {
            return signOnToken(key, data.toByteArray());
        } catch (Exception e) {
            throw new SignatureException(e);
        } finally {
            data.reset();
        }
    }

    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        throw new SignatureException("the token provider only signs");
    }

    @Override
    @Deprecated
    protected void engineSetParameter(String param, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    protected Object engineGetParameter(String param) {
        throw new UnsupportedOperationException();
    }
}
