/*
 * Stand-in of the token SDK's closed-state guard: once closed, throwIfClosed() throws IllegalStateException.
 */
package ru.ralvitor.shared.utility;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloseChecker {
    private final AtomicBoolean mClosed = new AtomicBoolean(false);

    public void close() {
        mClosed.set(true);
    }

    public void throwIfClosed() {
        if (mClosed.get())
            throw new IllegalStateException("Object is closed");
    }
}
