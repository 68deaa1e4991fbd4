/*
 * Stand-in of the CSP SDK's default random source (the CSP's own generator is a host component that is not here):
 * the platform SecureRandom, seeded further from the given source when there is one.
 */
package ru.ZalteVio.JCP.Random;

import java.security.SecureRandom;

public class CPRandom extends RandomBase {
    private final SecureRandom random = new SecureRandom();

    public CPRandom(RandomInterface source) {
        if (source != null && source.isReady())
            random.setSeed(source.makeRandomBytes(32));
    }

    @Override
    public synchronized void makeRandom(byte[] dest, int offset, int len) {
        byte[] bytes = new byte[len];
        random.nextBytes(bytes);
        System.arraycopy(bytes, 0, dest, offset, len);
    }

    @Override
    public synchronized void makeRandom(int[] dest, int offset, int words) {
        for (int i = 0; i < words; i++)
            dest[offset + i] = random.nextInt();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getRandomState() {
        return 0;
    }

    @Override
    public void setRandomSeed(RandomInterface source) {
        random.setSeed(source.makeRandomBytes(32));
    }

    @Override
    public void setRandomSeed(byte[] seed) {
        random.setSeed(seed);
    }
}
