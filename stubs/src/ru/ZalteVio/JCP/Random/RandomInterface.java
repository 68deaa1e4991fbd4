/*
 * Stand-in of the CSP SDK's random generator contract (bytes, words, seeding, readiness, state bits).
 */
package ru.ZalteVio.JCP.Random;

public interface RandomInterface {
    void makeRandom(byte[] dest, int offset, int len);

    void makeRandom(int[] dest, int offset, int words);

    byte[] makeRandomBytes(int len);

    boolean isReady();

    int getRandomState();

    void setRandomSeed(RandomInterface random);

    void setRandomSeed(byte[] seed);
}
