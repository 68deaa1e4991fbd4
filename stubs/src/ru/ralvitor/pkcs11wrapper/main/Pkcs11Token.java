// Stand-in of the token SDK's PKCS#11 token (one slot with a token): its info and sessions.
package ru.ralvitor.pkcs11wrapper.main;

import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.datatype.Pkcs11TokenInfo;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class Pkcs11Token {
    protected final RtPkcs11JnaLowLevelApi api;
    private final long slotId;
    private final Pkcs11TokenInfo tokenInfo;

    public Pkcs11Token(RtPkcs11JnaLowLevelApi api, long slotId) throws Pkcs11Exception {
        this.api = api;
        this.slotId = slotId;
        this.tokenInfo = new Pkcs11TokenInfo(api.getTokenInfo(slotId));
    }

    public long getSlotId() {
        return slotId;
    }

    public Pkcs11TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public Pkcs11Session openSession(boolean readWrite) throws Pkcs11Exception {
        return new Pkcs11Session(api, api.openSession(slotId, readWrite));
    }
}
