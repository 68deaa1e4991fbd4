/*
 * Stand-in of the CSP SDK's elliptic curve parameters: field prime p and group order q, kept as the SDK keeps them
 * (little-endian byte order inside the BigInteger; callers reverse toByteArray()).
 */
package ru.ZalteVio.JCP.math;

import java.math.BigInteger;

public class EllipticCurve {
    private final BigInteger p;
    private final BigInteger q;

    public EllipticCurve(BigInteger p, BigInteger q) {
        this.p = p;
        this.q = q;
    }

    public BigInteger getP() {
        return p;
    }

    public BigInteger getQ() {
        return q;
    }
}
