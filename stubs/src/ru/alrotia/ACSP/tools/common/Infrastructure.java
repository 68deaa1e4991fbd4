/*
 * Stand-in of the ACSP infrastructure (where the CSP keeps its files, which ABI its native library has):
 * ABI from Build.SUPPORTED_ABIS (os.arch when empty), files under the app's files dir.
 */
package ru.alrotia.ACSP.tools.common;

import android.os.Build;

import java.io.File;

public class Infrastructure {
    private final File root;

    Infrastructure(File root) {
        this.root = root;
    }

    private static String abi() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && abis[0] != null)
            return abis[0];
        return System.getProperty("os.arch", "");
    }

    public static boolean isIsCspLib64() {
        return abi().contains("64");
    }

    public static boolean isArm() {
        String abi = abi();
        return abi.startsWith("arm") || abi.startsWith("aarch");
    }

    /** Path of the CSP configuration file. */
    public String getConfigFile() {
        return new File(root, "config.ini").getPath();
    }

    boolean create() {
        return root.isDirectory() || root.mkdirs();
    }
}
