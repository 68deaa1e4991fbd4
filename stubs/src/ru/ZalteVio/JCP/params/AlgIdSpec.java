/*
 * Stand-in of the CSP SDK's GOST R 34.10-2012 parameter set, named by OID, with the curve taken from BouncyCastle's
 * named GOST curves. Values are kept little-endian as in the SDK. The tc26 twisted Edwards sets (256 A, 512 C) are
 * given without Weierstrass coefficients, as the SDK gives them.
 */
package ru.ZalteVio.JCP.params;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.BigIntegers;

import ru.ZalteVio.JCP.math.EllipticCurve;
import ru.ZalteVio.JCP.math.EllipticPoint;
import ru.ZalteVio.JCP.math.WeierstrassEllipticCurve;

public class AlgIdSpec implements AlgIdInterface, EllipticParamsInterface {
    private static final String EDWARDS_256_A = "1.2.643.7.1.2.1.1.1";
    private static final String EDWARDS_512_C = "1.2.643.7.1.2.1.2.3";

    private final OID oid;
    private final X9ECParameters x9;
    private final int size;

    public AlgIdSpec(String paramSetOid) {
        this.oid = new OID(paramSetOid);
        this.x9 = ECGOST3410NamedCurves.getByOIDX9(new ASN1ObjectIdentifier(paramSetOid));
        if (x9 == null)
            throw new IllegalArgumentException("Unknown GOST parameter set: " + paramSetOid);
        this.size = (x9.getCurve().getFieldSize() + 7) / 8;
    }

    public X9ECParameters getX9() {
        return x9;
    }

    @Override
    public EllipticParamsInterface getSignParams() {
        return this;
    }

    @Override
    public int getKeyLength() {
        return size * 8;
    }

    @Override
    public OID getOID() {
        return oid;
    }

    @Override
    public EllipticPoint getP() {
        ECPoint g = x9.getG().normalize();
        return new EllipticPoint(le(g.getAffineXCoord().toBigInteger()), le(g.getAffineYCoord().toBigInteger()));
    }

    @Override
    public EllipticCurve getCurve() {
        BigInteger p = le(x9.getCurve().getField().getCharacteristic());
        BigInteger q = le(x9.getN());
        String name = oid.toString();
        if (name.equals(EDWARDS_256_A) || name.equals(EDWARDS_512_C))
            return new EllipticCurve(p, q);
        return new WeierstrassEllipticCurve(p, q, le(x9.getCurve().getA().toBigInteger()), le(x9.getCurve().getB().toBigInteger()));
    }

    /** The value's bytes in little-endian order, read back as a BigInteger. */
    private BigInteger le(BigInteger value) {
        byte[] bytes = BigIntegers.asUnsignedByteArray(size, value);
        ru.ZalteVio.JCP.tools.Array.invByteOrder(bytes);
        return new BigInteger(bytes);
    }
}
