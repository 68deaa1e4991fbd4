package ru.ZalteVio.JCP.Random;

import java.security.PrivilegedAction;

/** Stand-in of the CSP SDK's privileged read of the "physical initialisation required" flag (a flag file beside the seed). */
public class LoadRequirePhysicalAction implements PrivilegedAction<Object> {
    @Override
    public Object run() {
        return LoadAction.physicalFlagFile().isFile();
    }
}
