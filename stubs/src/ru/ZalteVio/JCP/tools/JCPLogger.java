/*
 * Stand-in of the CSP SDK's JCP logger on java.util.logging.
 */
package ru.ZalteVio.JCP.tools;

import java.util.logging.Logger;

public class JCPLogger {
    private static final Logger LOG = Logger.getLogger("JCP");

    public static void info(String message) {
        LOG.info(message);
    }

    public static void warning(String message) {
        LOG.warning(message);
    }
}
