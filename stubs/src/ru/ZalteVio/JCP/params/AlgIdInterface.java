/*
 * Stand-in of the CSP SDK's GOST key algorithm identifier: the signature parameters of the key and its length.
 */
package ru.ZalteVio.JCP.params;

import java.security.spec.AlgorithmParameterSpec;

public interface AlgIdInterface extends AlgorithmParameterSpec {
    EllipticParamsInterface getSignParams();

    /** Key (field) length in bits: 256 or 512. */
    int getKeyLength();
}
