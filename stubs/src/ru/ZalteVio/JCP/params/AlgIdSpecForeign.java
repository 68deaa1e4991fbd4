/*
 * Stand-in of the CSP SDK's foreign (non-GOST) algorithm identifiers: only the ECDSA key OID the constants use.
 */
package ru.ZalteVio.JCP.params;

public class AlgIdSpecForeign {
    /** X9.62 id-ecPublicKey. */
    public static final String OID_ECDSA = "1.2.840.10045.2.1";
}
