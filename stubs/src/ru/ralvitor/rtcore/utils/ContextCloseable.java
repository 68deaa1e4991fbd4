package ru.ralvitor.rtcore.utils;

import android.content.Context;

/** Stand-in of the token SDK's interface of parts that hold registrations on a Context. */
public interface ContextCloseable {
    void close(Context context);
}
