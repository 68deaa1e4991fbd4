/*
 * Stand-in of the CSP SDK's dialog helper: the CSP version shown in its dialogs (from ProviderVersion; 0.0.0 when unknown).
 */
package ru.ZalteVio.JCSP.tools.common.window;

import ru.ZalteVio.JCSP.InitLogger;
import ru.ZalteVio.JCSP.parameters.ProviderVersion;

public class CSPDialog {
    public static class CSPFullVersion {
        private final int majorVersion;
        private final int minorVersion;
        private final int build;

        CSPFullVersion(int majorVersion, int minorVersion, int build) {
            this.majorVersion = majorVersion;
            this.minorVersion = minorVersion;
            this.build = build;
        }

        public int getMajorVersion() {
            return majorVersion;
        }

        public int getMinorVersion() {
            return minorVersion;
        }

        public int getBuild() {
            return build;
        }
    }

    public static CSPFullVersion getCSPFullVersion() {
        ProviderVersion version = ProviderVersion.getProviderVersion(new InitLogger());
        if (version == null)
            return new CSPFullVersion(0, 0, 0);
        return new CSPFullVersion(version.getMajorVersion(), version.getMinorVersion(), version.getVersionEx().getPkziBuild());
    }
}
