package ru.ZalteVio.JCP.tools;

/** Stand-in of the CSP SDK's byte-array helpers the SDK classes call. */
public class Array {
    public static void copy(byte[] src, int srcOff, byte[] dst, int dstOff, int len) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }

    /** Reverses the byte order in place (big-endian <-> little-endian). */
    public static void invByteOrder(byte[] array) {
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            byte t = array[i];
            array[i] = array[j];
            array[j] = t;
        }
    }
}
