/*
 * Stand-in of the CSP SDK's message resources: the texts the SDK classes ask for, with the error code.
 */
package ru.ZalteVio.JCP.pref;

public class JCPRes {
    public static String getString(String key, int code) {
        String text = "PRSGcorrupted".equals(key) ? "Датчик случайных чисел поврежден" : key;
        return text + " (0x" + Integer.toHexString(code) + ")";
    }
}
