/*
 * Stand-in of the CSP SDK's byte-array helpers the SDK classes call (copy, compare, byte order conversions).
 */
package ru.ZalteVio.JCP.tools;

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

    /** A new array of len bytes from src at off. */
    public static byte[] copy(byte[] src, int off, int len) {
        byte[] result = new byte[len];
        System.arraycopy(src, off, result, 0, len);
        return result;
    }

    public static boolean compare(byte[] a, int aOff, byte[] b, int bOff, int len) {
        for (int i = 0; i < len; i++)
            if (a[aOff + i] != b[bOff + i])
                return false;
        return true;
    }

    public static boolean compare(int[] a, int aOff, int[] b, int bOff, int len) {
        for (int i = 0; i < len; i++)
            if (a[aOff + i] != b[bOff + i])
                return false;
        return true;
    }

    public static void clear(byte[] array) {
        java.util.Arrays.fill(array, (byte) 0);
    }

    /** Little-endian int at off. */
    public static int getInt(byte[] array, int off) {
        return (array[off] & 0xFF) | (array[off + 1] & 0xFF) << 8 | (array[off + 2] & 0xFF) << 16 | (array[off + 3] & 0xFF) << 24;
    }

    /** Big-endian long at off. */
    public static long getLongBE(byte[] array, int off) {
        long value = 0;
        for (int i = 0; i < 8; i++)
            value = value << 8 | (array[off + i] & 0xFF);
        return value;
    }

    /** The int as 4 little-endian bytes. */
    public static byte[] toByteArray(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /** The long as 8 little-endian bytes. */
    public static byte[] toByteArrayI(long value) {
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++)
            bytes[i] = (byte) (value >>> (8 * i));
        return bytes;
    }

    /** Little-endian words of the bytes (length a multiple of 4). */
    public static int[] toIntArray(byte[] array) {
        int[] words = new int[array.length / 4];
        for (int i = 0; i < words.length; i++)
            words[i] = getInt(array, i * 4);
        return words;
    }

    /** Big-endian words of len bytes at off. */
    public static int[] toIntArrayBE(byte[] array, int off, int len) {
        int[] words = new int[len / 4];
        for (int i = 0; i < words.length; i++) {
            int p = off + i * 4;
            words[i] = (array[p] & 0xFF) << 24 | (array[p + 1] & 0xFF) << 16 | (array[p + 2] & 0xFF) << 8 | (array[p + 3] & 0xFF);
        }
        return words;
    }
}
