// Stand-in part of the crypto SDK: a private key that stays on the token, named by its object handle in a
// logged-in session.
package ru.ZalteVio.JCSP;

import java.security.PrivateKey;

import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;

public class TokenPrivateKey implements PrivateKey {
    final RtPkcs11JnaLowLevelApi api;
    final long session, handle;
    private final String algorithm;

    TokenPrivateKey(RtPkcs11JnaLowLevelApi api, long session, long handle, String algorithm) {
        this.api = api;
        this.session = session;
        this.handle = handle;
        this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm() {
        return algorithm;
    }

    @Override
    public String getFormat() {
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }
}
