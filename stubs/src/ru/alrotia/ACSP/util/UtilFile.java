/*
 * Stand-in of the ACSP file helpers: the CRC-32 of a stream.
 */
package ru.alrotia.ACSP.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class UtilFile {
    public static long crc32(InputStream in) throws IOException {
        CRC32 crc = new CRC32();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1)
            crc.update(buffer, 0, read);
        return crc.getValue();
    }
}
