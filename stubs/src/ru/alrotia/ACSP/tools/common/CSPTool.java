/*
 * Stand-in of the ACSP tool that sets up the CSP's file infrastructure in the app's files dir ("cprocsp/etc").
 */
package ru.alrotia.ACSP.tools.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class CSPTool {
    private final Infrastructure infrastructure;

    public CSPTool(Context context) {
        infrastructure = new Infrastructure(new File(context.getFilesDir(), "cprocsp/etc"));
    }

    public void createInfrastructure() throws IOException {
        if (!infrastructure.create())
            throw new IOException("Cannot create CSP infrastructure.");
    }

    public Infrastructure getAppInfrastructure() {
        return infrastructure;
    }
}
