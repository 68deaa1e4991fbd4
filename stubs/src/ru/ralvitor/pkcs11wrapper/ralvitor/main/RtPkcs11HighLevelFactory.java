// Stand-in of the token SDK's factory of high-level objects: makes the vendor token object for a slot.
package ru.ralvitor.pkcs11wrapper.ralvitor.main;

import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class RtPkcs11HighLevelFactory {
    public RtPkcs11Token createToken(RtPkcs11JnaLowLevelApi api, long slotId) throws Pkcs11Exception {
        return new RtPkcs11Token(api, slotId);
    }
}
