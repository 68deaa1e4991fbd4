/*
 * Stand-in of the CSP SDK's curve in short Weierstrass form: adds the coefficients a and b (little-endian like p, q).
 */
package ru.ZalteVio.JCP.math;

import java.math.BigInteger;

public class WeierstrassEllipticCurve extends EllipticCurve {
    private final BigInteger a;
    private final BigInteger b;

    public WeierstrassEllipticCurve(BigInteger p, BigInteger q, BigInteger a, BigInteger b) {
        super(p, q);
        this.a = a;
        this.b = b;
    }

    public BigInteger getA() {
        return a;
    }

    public BigInteger getB() {
        return b;
    }
}
