/*
 * Stand-in of the CSP SDK's named mutex: lock, and unlock in a finally block (no-op when not held).
 */
package ru.ZalteVio.JCP.KeyStore;

public interface MutexInterface {
    void lock();

    void unlockFinally();
}
