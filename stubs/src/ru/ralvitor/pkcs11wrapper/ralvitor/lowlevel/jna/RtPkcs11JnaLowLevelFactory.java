// Stand-in of the token SDK's factory of JNA structures for the low-level PKCS#11 API.
package ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna;

import ru.ralvitor.pkcs11jna.RtPkcs11;

public class RtPkcs11JnaLowLevelFactory {
    public RtPkcs11.CK_TOKEN_INFO createTokenInfo() {
        return new RtPkcs11.CK_TOKEN_INFO();
    }

    public RtPkcs11.CK_TOKEN_INFO_EXTENDED createTokenInfoExtended() {
        RtPkcs11.CK_TOKEN_INFO_EXTENDED info = new RtPkcs11.CK_TOKEN_INFO_EXTENDED();
        info.ulSizeofThisStructure = new com.sun.jna.NativeLong(info.size());
        return info;
    }

    /** Contiguous array, as C expects a CK_ATTRIBUTE template. */
    public RtPkcs11.CK_ATTRIBUTE[] createAttributes(int n) {
        return (RtPkcs11.CK_ATTRIBUTE[]) new RtPkcs11.CK_ATTRIBUTE().toArray(n);
    }
}
