/*
 * Stand-in of the CSP SDK's curve point (coordinates little-endian like the curve values).
 */
package ru.ZalteVio.JCP.math;

import java.math.BigInteger;

public class EllipticPoint {
    private final BigInteger x;
    private final BigInteger y;

    public EllipticPoint(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }

    public BigInteger getX() {
        return x;
    }

    public BigInteger getY() {
        return y;
    }
}
