/*
 * Stand-in of the CSP SDK's key usage control: strict mode is on when the system property "ru.ZalteVio.JCP.strict" is true.
 */
package ru.ZalteVio.JCP.tools.Control;

public class KeyUsageControlUtility {
    public static boolean isStrictModeEnabled() {
        return Boolean.getBoolean("ru.ZalteVio.JCP.strict");
    }
}
