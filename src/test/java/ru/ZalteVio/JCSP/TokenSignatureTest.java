package ru.ZalteVio.JCSP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ixretix.stubs.token.SoftHsmToken;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenSignatureTest {

    /** No valid CSP licence: the token signature is refused; below that check, C_Sign with the key from the
     *  token store gives the PKCS#1 signature the token's certificate verifies. */
    @Test
    public void refusedWithoutLicenceAndSignsOnTheTokenBelowTheCheck() throws Exception {
        SoftHsmToken token = SoftHsmToken.create("ADIS", "1234", "Сидоров", "Сидоров", "Сидор");
        KeyStore store = KeyStore.getInstance(JCSP.TOKEN_STORE, new JCSP());
        store.load(null, null);
        PrivateKey key = (PrivateKey) store.getKey(token.alias, token.pin.toCharArray());
        byte[] message = "<ClinicalDocument>вызов</ClinicalDocument>".getBytes(StandardCharsets.UTF_8);

        Signature provider = Signature.getInstance("SHA256withRSA", new JCSP());
        provider.initSign(key);
        provider.update(message);
        try {
            provider.sign();
            fail("signed on the token without a CSP licence");
        } catch (SignatureException expected) {
            assertEquals("CSP licence is not valid: signing is refused", expected.getMessage());
        }

        byte[] signature = new TokenSignature.SHA256withRSA().signOnToken((TokenPrivateKey) key, message);
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(token.certificate);
        verifier.update(message);
        assertTrue(verifier.verify(signature));
    }
}
