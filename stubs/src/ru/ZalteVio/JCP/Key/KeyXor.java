/*
 * Stand-in of the CSP SDK's key XOR helper: dst[dOff..] = a[aOff..] XOR b[bOff..] over len bytes (in place allowed).
 */
package ru.ZalteVio.JCP.Key;

public class KeyXor {
    public static void xor(byte[] a, int aOff, byte[] b, int bOff, byte[] dst, int dstOff, int len) {
        for (int i = 0; i < len; i++)
            dst[dstOff + i] = (byte) (a[aOff + i] ^ b[bOff + i]);
    }
}
