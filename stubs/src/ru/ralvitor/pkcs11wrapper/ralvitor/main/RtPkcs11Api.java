// Stand-in of the token SDK's vendor PKCS#11 API: the low-level API a module works through.
package ru.ralvitor.pkcs11wrapper.ralvitor.main;

import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class RtPkcs11Api {
    private final RtPkcs11JnaLowLevelApi lowLevelApi;

    public RtPkcs11Api(RtPkcs11JnaLowLevelApi lowLevelApi) {
        this.lowLevelApi = lowLevelApi;
    }

    public RtPkcs11JnaLowLevelApi getLowLevelApi() {
        return lowLevelApi;
    }
}
