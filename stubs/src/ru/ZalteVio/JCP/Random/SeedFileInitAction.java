/*
 * Stand-in of the CSP SDK's privileged seed-file step: takes the seed-file mutex and makes the seed directory (first seeding); the caller unlocks.
 */
package ru.ZalteVio.JCP.Random;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

import ru.ZalteVio.JCP.KeyStore.MutexInterface;

public class SeedFileInitAction implements PrivilegedExceptionAction<Object> {
    private final CertifiedRandom random;
    private final MutexInterface mutex;

    public SeedFileInitAction(CertifiedRandom random, MutexInterface mutex) {
        this.random = random;
        this.mutex = mutex;
    }

    @Override
    public Object run() throws IOException {
        mutex.lock();
        if (!LoadAction.directory().isDirectory() && !LoadAction.directory().mkdirs())
            throw new IOException("Cannot create " + LoadAction.directory() + " for " + random);
        return null;
    }
}
