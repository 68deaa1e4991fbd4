package ru.ZalteVio.JCSP.Sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.JCSP;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ECDSASignTest {
    private static final Provider JCSP = new JCSP();
    private static final byte[] MESSAGE = "Карта вызова 42".getBytes(StandardCharsets.UTF_8);

    private static KeyPair ecPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    private static byte[] signBC(String algorithm, KeyPair pair, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(algorithm, new BouncyCastleProvider());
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

    /** No valid CSP licence: the provider's ECDSA engines refuse to sign and still verify (DER, CryptoAPI order, raw hash). */
    @Test
    public void refusesToSignWithoutLicenceAndVerifies() throws Exception {
        KeyPair pair = ecPair();
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;

        Signature signer = Signature.getInstance("SHA1withECDSA", JCSP);
        signer.initSign(pair.getPrivate());
        signer.update(MESSAGE);
        try {
            signer.sign();
            fail("signed without a CSP licence");
        } catch (SignatureException expected) {
            assertEquals("CSP licence is not valid: signing is refused", expected.getMessage());
        }

        byte[] der = signBC("SHA1withECDSA", pair, MESSAGE);
        assertTrue(verify("SHA1withECDSA", pair, MESSAGE, der));
        assertFalse(verify("SHA1withECDSA", pair, changed, der));

        // CryptoAPI order: the reversed DER
        byte[] capi = signBC("SHA256withECDSA", pair, MESSAGE);
        Array.invByteOrder(capi);
        assertTrue(verify("CryptoProSHA256withECDSA", pair, MESSAGE, capi));
        assertFalse(verify("CryptoProSHA256withECDSA", pair, changed, capi));

        // raw: the caller's hash
        byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(MESSAGE);
        assertTrue(verify("NONEwithECDSA", pair, hash, signBC("SHA256withECDSA", pair, MESSAGE)));
    }

    @Test
    public void plainFormatVerifiesAndRsaKeyIsRefused() throws Exception {
        KeyPair pair = ecPair();
        byte[] plain = signBC("SHA1withPLAIN-ECDSA", pair, MESSAGE);
        assertEquals(64, plain.length);
        assertTrue(verify("SHA1withPLAIN-ECDSA", pair, MESSAGE, plain));

        // an RSA key is refused by the ECDSA classes' algorithm check
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        try {
            Signature.getInstance("SHA1withECDSA", JCSP).initSign(rsa.getPrivate());
            fail("RSA key accepted");
        } catch (InvalidKeyException expected) {
        }
    }
}
