/*
 * Loads the native library and exposes its native check entry point. load must run before check.
 */
package ru.alrotia.ACSP.tools.license;

import java.io.File;

import ru.alrotia.ACSP.tools.common.CSPConstants;

public class CSPLicense implements CSPConstants {
    public static void load(final String nativeLibDir, final boolean isSplit) {
        // For split installs the library is loaded from an absolute path in nativeLibDir;
        // otherwise it is loaded by its short name.
        if (isSplit) {
            System.load(nativeLibDir + File.separator + "libcspjni.so");
        } else {
            System.loadLibrary("cspjni");
        }
    }

    public static native int check(
            boolean isExt, String providerContainerName, long[] providerHandle, int[] containerHwid, int[] error
    );
}
