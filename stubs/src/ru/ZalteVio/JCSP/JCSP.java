// Stand-in of the crypto SDK's JCA provider "JCSP": a key store over the PKCS#11 token (type "Aktiv Rutoken ECP",
// the library the token SDK loads) and the signatures made on the token with its keys.
package ru.ZalteVio.JCSP;

import java.security.Provider;

public class JCSP extends Provider {
    public static final String PROVIDER_NAME = "JCSP";
    public static final String TOKEN_STORE = "Aktiv Rutoken ECP";

    public JCSP() {
        super(PROVIDER_NAME, "5.0", "JCSP (stand-in over PKCS#11)");
        // services, not legacy put(): a blank in a legacy key would make it an attribute
        putService(new Service(this, "KeyStore", TOKEN_STORE, TokenKeyStore.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA256withRSA", TokenSignature.SHA256withRSA.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA256withECDSA", TokenSignature.SHA256withECDSA.class.getName(), null, null));
    }
}
