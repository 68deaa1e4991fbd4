// Stand-in of the crypto SDK's licence. There is no licence here and no key is valid: every key is refused,
// nothing is stored, and the licence reads as absent (no serial, no install date, type -1, 0 days).
package ru.alrotia.ACSP.tools.license;

public class LicenseInterface {
    /** Result of a check: no valid licence. */
    public static final int NO_LICENSE = 1;

    /** Re-checks the stored key; none is stored. */
    public int checkAndSave() {
        return NO_LICENSE;
    }

    /** Checks a new key and stores it when valid; no key is valid. */
    public int checkAndSave(String key, boolean force) {
        return NO_LICENSE;
    }

    public String getSerialNumber() {
        return "";
    }

    public String getMaskedSerialNumber() {
        return "";
    }

    public String getLicenseInstallDateAsString() {
        return "";
    }

    /** -1: no (or expired) licence. */
    public int getLicenseType() {
        return -1;
    }

    public int getExpiredThroughDays() {
        return 0;
    }
}
