// Stand-in of the token SDK's PKCS#11 session; closing it closes the session on the token.
package ru.ralvitor.pkcs11wrapper.main;

import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class Pkcs11Session implements AutoCloseable {
    private final RtPkcs11JnaLowLevelApi api;
    private final long handle;

    Pkcs11Session(RtPkcs11JnaLowLevelApi api, long handle) {
        this.api = api;
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }

    @Override
    public void close() throws Pkcs11Exception {
        api.closeSession(handle);
    }
}
