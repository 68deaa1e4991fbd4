/*
 * Stand-in of the token SDK's byte helpers: LRC (XOR of all bytes, ISO 7816-3) and flag tests.
 */
package ru.ralvitor.shared.utility;

import java.nio.ByteBuffer;

public final class Utils {
    public static byte calcLrc(ByteBuffer buffer) {
        byte lrc = 0;
        for (int i = buffer.position(); i < buffer.limit(); i++)
            lrc ^= buffer.get(i);
        return lrc;
    }

    public static boolean hasFlag(byte value, byte flag) {
        return (value & flag) == flag;
    }
}
