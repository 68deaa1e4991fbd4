/*
 * Stand-in of the CSP SDK's provider logger (warnings and method enter/exit traces) on java.util.logging.
 */
package ru.ZalteVio.JCSP;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JCSPLogger {
    private static final Logger LOG = Logger.getLogger("JCSP");

    public static void warning(String message) {
        LOG.warning(message);
    }

    public static void enter() {
        LOG.log(Level.FINER, "enter");
    }

    public static void exit() {
        LOG.log(Level.FINER, "exit");
    }
}
