/*
 * Stand-in of the token SDK's try-with-resources lock: lock() takes the lock, close() releases it.
 */
package ru.ralvitor.shared.utility;

import java.util.concurrent.locks.Lock;

public final class CloseableLock implements AutoCloseable {
    private final Lock mLock;

    private CloseableLock(Lock lock) {
        mLock = lock;
    }

    public static CloseableLock lock(Lock lock) {
        lock.lock();
        return new CloseableLock(lock);
    }

    @Override
    public void close() {
        mLock.unlock();
    }
}
