/*
 * Stand-in of the CSP SDK's elliptic signature parameters: parameter set OID, base point and curve.
 */
package ru.ZalteVio.JCP.params;

import ru.ZalteVio.JCP.math.EllipticCurve;
import ru.ZalteVio.JCP.math.EllipticPoint;

public interface EllipticParamsInterface {
    OID getOID();

    EllipticPoint getP();

    EllipticCurve getCurve();
}
