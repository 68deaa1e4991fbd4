package com.ixretix.adis.sign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.ixretix.stubs.token.SoftHsmToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyStore;
import java.security.Security;
import java.security.cert.X509Certificate;

import ru.ZalteVio.JCP.KeyStore.InvalidPasswordException;
import ru.ZalteVio.JCSP.JCSP;

@RunWith(RobolectricTestRunner.class)
public class CertDataTest {

    /** Signing answers code 1 "НЕВЕРНЫЙ ПАРОЛЬ" only when the wrong PIN comes out as InvalidPasswordException. */
    @Test
    public void wrongPinIsAnInvalidPasswordException() throws Exception {
        SoftHsmToken token = SoftHsmToken.create("ADIS", "1234", "Петров", "Петров", "Пётр");
        // providers are JVM-wide: one registered by another test's sandbox holds classes of that sandbox
        Security.removeProvider("JCSP");
        Security.addProvider(new JCSP());
        KeyStore ks = KeyStore.getInstance(JCSP.TOKEN_STORE, "JCSP");
        ks.load(null, null);
        X509Certificate cert = (X509Certificate) ks.getCertificate(token.alias);
        assertArrayEquals(token.certificate.getEncoded(), cert.getEncoded());
        CertData certData = new CertData(ks, token.alias);
        certData.setCertificate(cert);
        try {
            certData.signcades("документ".getBytes(), "0000".toCharArray());
            fail("signed with a wrong PIN");
        } catch (InvalidPasswordException expected) {
        }
    }
}
