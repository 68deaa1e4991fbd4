/*
 * Stand-in of the CSP SDK's privileged write of the "physical initialisation required" flag (flag file present = required).
 */
package ru.ZalteVio.JCP.Random;

import java.io.IOException;
import java.security.PrivilegedAction;

public class PHYStoreAction implements PrivilegedAction<Object> {
    private final boolean requirePhysical;

    public PHYStoreAction(boolean requirePhysical) {
        this.requirePhysical = requirePhysical;
    }

    @Override
    public Object run() {
        try {
            if (requirePhysical) {
                LoadAction.directory().mkdirs();
                LoadAction.physicalFlagFile().createNewFile();
            } else {
                LoadAction.physicalFlagFile().delete();
            }
        } catch (IOException ignored) {
            // the flag stays as it was
        }
        return null;
    }
}
