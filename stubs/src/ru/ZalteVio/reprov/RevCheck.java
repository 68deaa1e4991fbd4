// Stand-in of the crypto SDK's revocation-check provider: registers under its name only; revocation is left to
// the JDK's PKIX checks (com.sun.security.enableCRLDP, which the app sets).
package ru.ZalteVio.reprov;

import java.security.Provider;

public class RevCheck extends Provider {
    public RevCheck() {
        super("RevCheck", "1.0", "revocation checks (stand-in)");
    }
}
