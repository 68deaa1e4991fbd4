package ru.ZalteVio.JCSP;

import android.util.Log;

/** Stand-in of the CSP SDK's initialisation logger: writes to the Android log. */
public class InitLogger {
    public void error(String message, Exception e) {
        Log.e("JCSP", message, e);
    }
}
