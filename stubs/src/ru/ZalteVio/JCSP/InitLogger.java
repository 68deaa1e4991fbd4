/*
 * Stand-in of the CSP SDK's initialisation logger: writes to the Android log.
 */
package ru.ZalteVio.JCSP;

import android.util.Log;

public class InitLogger {
    public void error(String message, Exception e) {
        Log.e("JCSP", message, e);
    }
}
