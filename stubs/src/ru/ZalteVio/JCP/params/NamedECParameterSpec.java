/*
 * Stand-in of the CSP SDK's EC parameter spec that carries the name (OID) of its parameter set.
 */
package ru.ZalteVio.JCP.params;

import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public class NamedECParameterSpec extends ECParameterSpec {
    private final String name;

    public NamedECParameterSpec(String name, EllipticCurve curve, ECPoint g, BigInteger n, int h) {
        super(curve, g, n, h);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
