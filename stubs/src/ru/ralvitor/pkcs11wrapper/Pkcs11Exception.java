// Stand-in of the token SDK's PKCS#11 error: carries the CKR code a call returned.
package ru.ralvitor.pkcs11wrapper;

public class Pkcs11Exception extends Exception {
    private final long code;

    public Pkcs11Exception(long code) {
        super("PKCS#11 error 0x" + Long.toHexString(code));
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
