/*
 * Stand-in of the token SDK's logger: lazy messages to the Android log.
 */
package ru.ralvitor.shared.utility;

import android.util.Log;

import java.util.function.Supplier;

public class Logger {
    public static void v(String tag, Supplier<String> message) {
        Log.v(tag, message.get());
    }

    public static void d(String tag, Supplier<String> message) {
        Log.d(tag, message.get());
    }

    public static void i(String tag, Throwable error, Supplier<String> message) {
        Log.i(tag, message.get(), error);
    }

    public static void w(String tag, Supplier<String> message) {
        Log.w(tag, message.get());
    }

    public static void w(String tag, Throwable error, Supplier<String> message) {
        Log.w(tag, message.get(), error);
    }
}
