package ru.ZalteVio.JCSP.Sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPRawECDSASign;
import ru.ZalteVio.JCSP.Sign.ecdsa.JCSPSHA1ECDSASign;
import ru.ZalteVio.JCSP.Sign.ecdsa.keccak.JCSPKeccak256ECDSASign;
import ru.ZalteVio.JCSP.Sign.ecdsa.plain.JCSPSHA1ECDSAPlainSign;
import ru.ZalteVio.JCSP.Sign.ecdsa.plain.zaltevio.recovery_id.JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign;
import ru.ZalteVio.JCSP.Sign.ecdsa.zaltevio.sha2.JCSPZalteVioSHA256ECDSASign;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ECDSASignTest {
    private static final Provider JCSP = new Provider("JCSPTest", "1.0", "test") {
        {
            put("Signature.SHA1withECDSA", JCSPSHA1ECDSASign.class.getName());
            put("Signature.KECCAK-256withECDSA", JCSPKeccak256ECDSASign.class.getName());
            put("Signature.SHA1withPLAIN-ECDSA", JCSPSHA1ECDSAPlainSign.class.getName());
            put("Signature.ZalteVioSHA1withPLAIN-ECDSA-RecoveryID", JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign.class.getName());
            put("Signature.CryptoProSHA256withECDSA", JCSPZalteVioSHA256ECDSASign.class.getName());
            put("Signature.NONEwithECDSA", JCSPRawECDSASign.class.getName());
        }
    };
    private static final byte[] MESSAGE = "Карта вызова 42".getBytes(StandardCharsets.UTF_8);

    private static byte[] sign(String algorithm, KeyPair pair, byte[] data) throws Exception {
        Signature signature = Signature.getInstance(algorithm, JCSP);
        signature.initSign(pair.getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private static boolean verify(String algorithm, String provider, KeyPair pair, byte[] data, byte[] sig) throws Exception {
        Signature signature = provider == null ? Signature.getInstance(algorithm, JCSP)
                : Signature.getInstance(algorithm, new BouncyCastleProvider());
        signature.initVerify(pair.getPublic());
        signature.update(data);
        return signature.verify(sig);
    }

    @Test
    public void signsVerifiesAndRejectsChangedMessage() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] changed = MESSAGE.clone();
        changed[0] ^= 1;

        // standard: DER, accepted by BouncyCastle's SHA1withECDSA
        byte[] der = sign("SHA1withECDSA", pair, MESSAGE);
        assertEquals(0x30, der[0] & 0xFF);
        assertTrue(verify("SHA1withECDSA", "BC", pair, MESSAGE, der));
        assertTrue(verify("SHA1withECDSA", null, pair, MESSAGE, der));
        assertFalse(verify("SHA1withECDSA", null, pair, changed, der));

        byte[] keccak = sign("KECCAK-256withECDSA", pair, MESSAGE);
        assertTrue(verify("KECCAK-256withECDSA", null, pair, MESSAGE, keccak));
        assertFalse(verify("KECCAK-256withECDSA", null, pair, changed, keccak));

        // CryptoAPI order: reversed DER, padding zeros after it dropped
        byte[] capi = sign("CryptoProSHA256withECDSA", pair, MESSAGE);
        assertEquals(0x30, capi[capi.length - 1] & 0xFF);
        assertTrue(verify("CryptoProSHA256withECDSA", null, pair, MESSAGE, capi));
        assertFalse(verify("CryptoProSHA256withECDSA", null, pair, changed, capi));

        // raw: the caller's hash, checked against BouncyCastle's SHA256withECDSA
        byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(MESSAGE);
        byte[] raw = sign("NONEwithECDSA", pair, hash);
        assertTrue(verify("SHA256withECDSA", "BC", pair, MESSAGE, raw));
    }

    @Test
    public void plainFormatKeepsFullLengthAndRecoveryId() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();

        byte[] plain = sign("SHA1withPLAIN-ECDSA", pair, MESSAGE);
        assertEquals(64, plain.length);
        assertTrue(verify("SHA1withPLAIN-ECDSA", "BC", pair, MESSAGE, plain));

        byte[] withId = sign("ZalteVioSHA1withPLAIN-ECDSA-RecoveryID", pair, MESSAGE);
        assertEquals(65, withId.length);
        assertTrue(withId[64] >= 0 && withId[64] <= 3);
        assertTrue(verify("SHA1withPLAIN-ECDSA", "BC", pair, MESSAGE, java.util.Arrays.copyOf(withId, 64)));

        // an RSA key is refused by the ECDSA classes' algorithm check
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        try {
            sign("SHA1withECDSA", rsa, MESSAGE);
            org.junit.Assert.fail("RSA key accepted");
        } catch (InvalidKeyException expected) {
        }
    }
}
