/*
 * Stand-in of the token SDK's interface of parts that hold registrations on a Context.
 */
package ru.ralvitor.rtcore.utils;

import android.content.Context;

public interface ContextCloseable {
    void close(Context context);
}
