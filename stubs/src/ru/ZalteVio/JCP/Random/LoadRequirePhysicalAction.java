/*
 * Stand-in of the CSP SDK's privileged read of the "physical initialisation required" flag (a flag file beside the seed).
 */
package ru.ZalteVio.JCP.Random;

import java.security.PrivilegedAction;

public class LoadRequirePhysicalAction implements PrivilegedAction<Object> {
    @Override
    public Object run() {
        return LoadAction.physicalFlagFile().isFile();
    }
}
