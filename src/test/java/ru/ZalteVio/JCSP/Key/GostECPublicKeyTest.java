package ru.ZalteVio.JCSP.Key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.ZalteVio.JCP.params.AlgIdSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GostECPublicKeyTest {
    private static void assertOnCurve(ECParameterSpec params, ECPoint w) {
        BigInteger p = ((ECFieldFp) params.getCurve().getField()).getP();
        BigInteger x = w.getAffineX(), y = w.getAffineY();
        BigInteger rhs = x.pow(3).add(params.getCurve().getA().multiply(x)).add(params.getCurve().getB()).mod(p);
        assertEquals(y.pow(2).mod(p), rhs);
    }

    @Test
    public void ephemeralKeyGivesPointOnItsCurve() {
        String edwards256 = "1.2.643.7.1.2.1.1.1";
        GostEphExchKeyPairGenerator generator = new GostEphExchKeyPairGenerator(new AlgIdSpec(edwards256), "GOST3410DHEPH_2012_256") {
        };
        KeyPair pair = generator.generateKeyPair();
        GostECPublicKey key = (GostECPublicKey) pair.getPublic();

        // twisted Edwards set: a, b and cofactor 4 from the key's own table
        ECParameterSpec params = key.getParams();
        X9ECParameters x9 = ECGOST3410NamedCurves.getByOIDX9(new ASN1ObjectIdentifier(edwards256));
        assertEquals(4, params.getCofactor());
        assertEquals(x9.getN(), params.getOrder());
        assertEquals(x9.getCurve().getA().toBigInteger(), params.getCurve().getA());
        assertEquals(x9.getG().normalize().getAffineXCoord().toBigInteger(), params.getGenerator().getAffineX());
        assertOnCurve(params, key.getW());
        assertOnCurve(params, params.getGenerator());
        // ephemeral keys are not exportable
        assertNull(pair.getPrivate().getEncoded());
    }
}
