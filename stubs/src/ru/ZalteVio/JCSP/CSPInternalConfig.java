/*
 * Stand-in of the CSP SDK's internal configuration: records the application; the CSP is embedded in the app
 * (its configuration lives in the app's files, see ru.alrotia.ACSP.tools.common.CSPTool).
 */
package ru.ZalteVio.JCSP;

import android.app.Application;

public class CSPInternalConfig {
    private static Application application;

    public static synchronized void init(Application app) {
        application = app;
    }

    public static synchronized boolean isEmbedded() {
        return application != null;
    }
}
