package ru.ZalteVio.JCSP.Sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.SignatureException;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.JCSP;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RSASignTest {
    private static final Provider JCSP = new JCSP();

    private static byte[] signJdk(String algorithm, KeyPair pair, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(algorithm);
        signature.initSign(pair.getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private static boolean verify(String algorithm, KeyPair pair, byte[] data, byte[] sig) throws Exception {
        Signature signature = Signature.getInstance(algorithm, JCSP);
        signature.initVerify(pair.getPublic());
        signature.update(data);
        return signature.verify(sig);
    }

    /** No valid CSP licence: the provider's RSA engines refuse to sign and still verify PKCS#1, Keccak and CryptoAPI order. */
    @Test
    public void refusesToSignWithoutLicenceAndVerifiesPkcs1AndCryptoApiOrder() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        byte[] message = "Протокол 2024".getBytes(StandardCharsets.UTF_8);
        byte[] changed = message.clone();
        changed[1] ^= 1;

        Signature signer = Signature.getInstance("SHA3-256withRSA", JCSP);
        signer.initSign(pair.getPrivate());
        signer.update(message);
        try {
            signer.sign();
            fail("signed without a CSP licence");
        } catch (SignatureException expected) {
            assertEquals("CSP licence is not valid: signing is refused", expected.getMessage());
        }

        byte[] sha256 = signJdk("SHA256withRSA", pair, message);
        assertTrue(verify("1.2.840.113549.1.1.11", pair, message, sha256));
        assertFalse(verify("1.2.840.113549.1.1.11", pair, changed, sha256));
        assertTrue(verify("SHA3-256withRSA", pair, message, signJdk("SHA3-256withRSA", pair, message)));

        // Keccak: PKCS#1 block over the bare hash (CRYPT_NOHASHOID)
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
        byte[] keccak = rsa.doFinal(MessageDigest.getInstance("KECCAK-256", new BouncyCastleProvider()).digest(message));
        assertTrue(verify("KECCAK-256withRSA", pair, message, keccak));
        assertFalse(verify("KECCAK-256withRSA", pair, changed, keccak));

        // CryptoAPI byte order is the reverse of the PKCS#1 signature
        Array.invByteOrder(sha256);
        assertTrue(verify("CryptoProSHA256withRSA", pair, message, sha256));
    }
}
