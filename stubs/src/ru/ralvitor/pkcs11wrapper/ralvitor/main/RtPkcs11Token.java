// Stand-in of the token SDK's vendor token: a token plus the vendor's extended info (null when the library
// has no such extension, as softhsm2).
package ru.ralvitor.pkcs11wrapper.ralvitor.main;

import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class RtPkcs11Token extends Pkcs11Token {
    private final RtPkcs11.CK_TOKEN_INFO_EXTENDED tokenInfoExtended;

    public RtPkcs11Token(RtPkcs11JnaLowLevelApi api, long slotId) throws Pkcs11Exception {
        super(api, slotId);
        tokenInfoExtended = api.getTokenInfoExtended(slotId);
    }

    public RtPkcs11.CK_TOKEN_INFO_EXTENDED getTokenInfoExtended() {
        return tokenInfoExtended;
    }
}
