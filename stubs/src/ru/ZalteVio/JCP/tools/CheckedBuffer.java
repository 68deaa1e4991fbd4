/*
 * Stand-in of the CSP SDK's integrity-checked word buffer: words with a stored check sum; setters store and sum,
 * clear() zeroes words and sum (so a cleared buffer fails checkIntegrity); bytes are the words little-endian.
 */
package ru.ZalteVio.JCP.tools;

import java.util.Arrays;

import ru.ZalteVio.JCP.Digest.CheckMemory;

public class CheckedBuffer {
    private final int[] words;
    private int checksum;

    public CheckedBuffer(int length) {
        words = new int[length];
    }

    public int getLength() {
        return words.length;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[words.length * 4];
        for (int i = 0; i < words.length; i++)
            for (int j = 0; j < 4; j++)
                bytes[i * 4 + j] = (byte) (words[i] >>> (8 * j));
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        Arrays.fill(words, 0);
        for (int i = 0; i < Math.min(bytes.length, words.length * 4); i++)
            words[i / 4] |= (bytes[i] & 0xFF) << (8 * (i % 4));
        computeChecksum();
    }

    public int[] getInts() {
        return words.clone();
    }

    public void setInts(int[] values) {
        System.arraycopy(values, 0, words, 0, Math.min(values.length, words.length));
        computeChecksum();
    }

    public void clear() {
        Arrays.fill(words, 0);
        checksum = 0;
    }

    public void zero() {
        Arrays.fill(words, 0);
        computeChecksum();
    }

    public boolean isEmpty() {
        for (int w : words)
            if (w != 0)
                return false;
        return true;
    }

    public void computeChecksum() {
        checksum = CheckMemory.checkMem32(words, 0, words.length);
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public boolean checkIntegrity() {
        return checksum == CheckMemory.checkMem32(words, 0, words.length);
    }
}
