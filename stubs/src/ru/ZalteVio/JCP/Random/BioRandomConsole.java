/*
 * Stand-in of the CSP SDK's console bio-random (keystroke timings; no console dialog here): a CPRandom whose seed is
 * taken from timer jitter.
 */
package ru.ZalteVio.JCP.Random;

public class BioRandomConsole {
    public RandomInterface getBioRandom(int len) {
        CPRandom random = new CPRandom(null);
        byte[] jitter = new byte[len];
        for (int i = 0; i < len; i++) {
            long t = System.nanoTime();
            Thread.yield();
            jitter[i] = (byte) (System.nanoTime() - t);
        }
        random.setRandomSeed(jitter);
        return random;
    }
}
