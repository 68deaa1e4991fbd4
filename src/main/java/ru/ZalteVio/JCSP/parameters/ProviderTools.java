/*
 * Static helpers that read a fixed number of bytes from a stream and decode four of them as an
 * int, least significant byte first.
 */
package ru.ZalteVio.JCSP.parameters;

import java.io.InputStream;

public class ProviderTools {

    /**
     * Reads in a single read call; a short read or end of stream throws, and a size below 4 makes
     * toInt throw.
     */
    public static int readInt(InputStream inputStream, int size) throws Exception {
        byte[] array = new byte[size];
        int readBytes = inputStream.read(array, 0, size);
        if (readBytes < size) {
            throw new Exception("Wrong count of read bytes: " + readBytes);
        }

        return toInt(array, 0);
    }

    // Little-endian 32-bit value starting at offset.
    public static int toInt(byte[] array, int offset) throws Exception {
        if (offset + 3 >= array.length || offset < 0) {
            throw new Exception("Wrong offset " + offset);
        }
        // Masking each shifted byte cancels sign extension, e.g. bytes 01 02 00 00 give 0x0201 =
        // 513.
        return (array[offset] & 0xFF) |
                ((array[offset + 1] << 8) & 0xFF00) |
                ((array[offset + 2] << 16) & 0xFF0000) |
                ((array[offset + 3] << 24) & 0xFF000000);
    }
}
