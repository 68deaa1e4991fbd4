/*
 * Stand-in of the CSP SDK's random generator base: makeRandomBytes over makeRandom.
 */
package ru.ZalteVio.JCP.Random;

public abstract class RandomBase implements RandomInterface {
    protected RandomBase() {
    }

    @Override
    public byte[] makeRandomBytes(int len) {
        byte[] bytes = new byte[len];
        makeRandom(bytes, 0, len);
        return bytes;
    }
}
