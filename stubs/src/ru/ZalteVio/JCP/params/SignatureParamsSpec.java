/*
 * Stand-in of the CSP SDK's signature parameter flags: CRYPT_NOHASHOID (CryptoAPI value) = RSA signs the bare hash, no DigestInfo.
 */
package ru.ZalteVio.JCP.params;

public class SignatureParamsSpec {
    public static final int CRYPT_NOHASHOID = 0x00000001;
}
