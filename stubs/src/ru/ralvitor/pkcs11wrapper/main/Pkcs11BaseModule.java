// Stand-in of the token SDK's PKCS#11 module: initialises/finalises the library and lists the tokens present.
package ru.ralvitor.pkcs11wrapper.main;

import java.util.ArrayList;
import java.util.List;

import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.ralvitor.attribute.RtPkcs11AttributeFactory;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11Api;
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11HighLevelFactory;

public class Pkcs11BaseModule {
    private final RtPkcs11Api api;
    private final RtPkcs11HighLevelFactory highLevelFactory;
    private final RtPkcs11AttributeFactory attributeFactory;

    public Pkcs11BaseModule(RtPkcs11Api api, RtPkcs11HighLevelFactory highLevelFactory, RtPkcs11AttributeFactory attributeFactory) {
        this.api = api;
        this.highLevelFactory = highLevelFactory;
        this.attributeFactory = attributeFactory;
    }

    public void initializeModule() throws Pkcs11Exception {
        api.getLowLevelApi().initialize();
    }

    public void finalizeModule() throws Pkcs11Exception {
        api.getLowLevelApi().finalizeLibrary();
    }

    public List<Pkcs11Token> getTokens() throws Pkcs11Exception {
        List<Pkcs11Token> tokens = new ArrayList<>();
        for (long slot : api.getLowLevelApi().getSlotsWithToken())
            // a slot offering only an uninitialised token (CKF_TOKEN_INITIALIZED clear) holds no keys
            if ((api.getLowLevelApi().getTokenInfo(slot).flags.longValue() & 0x400) != 0)
                tokens.add(highLevelFactory.createToken(api.getLowLevelApi(), slot));
        return tokens;
    }
}
