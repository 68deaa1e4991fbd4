package ru.ZalteVio.JCSP.Sign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCP.tools.Array;
import ru.ZalteVio.JCSP.Sign.rsa.keccak.JCSPKeccak256RSASign;
import ru.ZalteVio.JCSP.Sign.rsa.sha2.JCSPSHA256RSASign;
import ru.ZalteVio.JCSP.Sign.rsa.sha3.JCSPSHA3_256RSASign;
import ru.ZalteVio.JCSP.Sign.rsa.zaltevio.sha2.JCSPZalteVioSHA256RSASign;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RSASignTest {
    private static final Provider JCSP = new Provider("JCSPTest", "1.0", "test") {
        {
            put("Signature.SHA256withRSA", JCSPSHA256RSASign.class.getName());
            put("Signature.SHA3-256withRSA", JCSPSHA3_256RSASign.class.getName());
            put("Signature.KECCAK-256withRSA", JCSPKeccak256RSASign.class.getName());
            put("Signature.CryptoProSHA256withRSA", JCSPZalteVioSHA256RSASign.class.getName());
        }
    };

    private static byte[] sign(String algorithm, KeyPair pair, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(algorithm, JCSP);
        signature.initSign(pair.getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private static boolean verify(Signature signature, KeyPair pair, byte[] data, byte[] sig) throws Exception {
        signature.initVerify(pair.getPublic());
        signature.update(data);
        return signature.verify(sig);
    }

    @Test
    public void signsInPkcs1AndCryptoApiOrder() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        byte[] message = "Протокол 2024".getBytes(StandardCharsets.UTF_8);
        byte[] changed = message.clone();
        changed[1] ^= 1;

        byte[] sha256 = sign("SHA256withRSA", pair, message);
        assertEquals(256, sha256.length);
        assertTrue(verify(Signature.getInstance("SHA256withRSA"), pair, message, sha256));
        assertFalse(verify(Signature.getInstance("SHA256withRSA", JCSP), pair, changed, sha256));

        byte[] sha3 = sign("SHA3-256withRSA", pair, message);
        assertTrue(verify(Signature.getInstance("SHA3-256withRSA", new org.bouncycastle.jce.provider.BouncyCastleProvider()), pair, message, sha3));

        // Keccak: PKCS#1 block over the bare hash (CRYPT_NOHASHOID)
        byte[] keccak = sign("KECCAK-256withRSA", pair, message);
        assertTrue(verify(Signature.getInstance("KECCAK-256withRSA", JCSP), pair, message, keccak));
        assertFalse(verify(Signature.getInstance("KECCAK-256withRSA", JCSP), pair, changed, keccak));

        // CryptoAPI byte order is the reverse of the PKCS#1 signature
        byte[] capi = sign("CryptoProSHA256withRSA", pair, message);
        Array.invByteOrder(capi);
        assertArrayEquals(sha256, capi);
    }
}
