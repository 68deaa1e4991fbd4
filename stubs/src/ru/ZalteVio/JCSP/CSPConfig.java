// Stand-in of the crypto SDK's start-up: init answers 0 (ready) when given a context (-1 without); the provider
// info hands out the licence.
package ru.ZalteVio.JCSP;

import android.content.Context;

import ru.alrotia.ACSP.tools.license.LicenseInterface;

public class CSPConfig {
    private static final LicenseInterface license = new LicenseInterface();

    public static int init(Context ctx) {
        return ctx == null ? -1 : 0;
    }

    public static CSPProviderInterface getCSPProviderInfo() {
        return () -> license;
    }
}
