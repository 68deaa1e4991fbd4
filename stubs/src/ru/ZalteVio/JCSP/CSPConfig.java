// Stand-in of the crypto SDK's start-up: init answers 0 (ready) once it has the app context; the provider info
// hands out the licence.
package ru.ZalteVio.JCSP;

import android.content.Context;

import ru.alrotia.ACSP.tools.license.LicenseInterface;

public class CSPConfig {
    private static final LicenseInterface license = new LicenseInterface();
    private static volatile Context context;

    public static int init(Context ctx) {
        if (ctx == null) return -1;
        context = ctx.getApplicationContext();
        return 0;
    }

    public static CSPProviderInterface getCSPProviderInfo() {
        return () -> license;
    }
}
