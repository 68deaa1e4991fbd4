/*
 * Stand-in of the CSP SDK's process-local named mutex: one reentrant lock per name.
 */
package ru.ZalteVio.JCP.tools;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import ru.ZalteVio.JCP.KeyStore.MutexInterface;

public class LocalMutex implements MutexInterface {
    private static final ConcurrentHashMap<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();

    private final ReentrantLock lock;

    public LocalMutex(String name) {
        lock = LOCKS.computeIfAbsent(name, n -> new ReentrantLock());
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlockFinally() {
        if (lock.isHeldByCurrentThread())
            lock.unlock();
    }
}
