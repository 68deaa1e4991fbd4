/*
 * Stand-in of the CSP SDK's memory check sums: a 32-bit rotate-and-add sum over words (project-defined).
 */
package ru.ZalteVio.JCP.Digest;

public class CheckMemory {
    public static int checkMem32(int[] words, int off, int count) {
        int sum = 0x5A5A5A5A;
        for (int i = off; i < off + count; i++)
            sum = Integer.rotateLeft(sum, 7) + words[i] + 0x9E3779B9;
        return sum;
    }
}
