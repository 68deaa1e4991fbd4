/*
 * Stand-in of the CSP SDK's native CryptoAPI bridge (the CSP library is a host component that is not here).
 * Acquires a verify context and answers the provider version parameters PP_VERSION (4 bytes, little-endian)
 * and PP_VERSION_EX (5 little-endian ints); 0 = success, as in the native bridge.
 */
package ru.ZalteVio.JCSP.MSCAPI;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CAPIIntegrity {
    private static final int PP_VERSION = 5;
    private static final int PP_VERSION_EX = 138;
    private static final int NTE_BAD_TYPE = 0x8009000A;
    private static final int ERROR_MORE_DATA = 234;
    /** CSP 5.0, build 13000, release, x86_64/arm64 (64-bit), Android. */
    private static final int VERSION = 0x0500;
    private static final int[] VERSION_EX = {13000, 13000, 1, 64, 4};
    private static long nextHandle = 1;

    public static synchronized int cryptAcquireContext(long[] handle, String container, String provider, int provType, int flags) {
        handle[0] = nextHandle++;
        return 0;
    }

    public static int cryptGetProvParam(long handle, int param, byte[] data, int[] dataLen, int flags) {
        ByteBuffer value;
        if (param == PP_VERSION) {
            value = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(VERSION);
        } else if (param == PP_VERSION_EX) {
            value = ByteBuffer.allocate(4 * VERSION_EX.length).order(ByteOrder.LITTLE_ENDIAN);
            for (int v : VERSION_EX)
                value.putInt(v);
        } else {
            return NTE_BAD_TYPE;
        }
        byte[] bytes = value.array();
        if (data != null && data.length < bytes.length)
            return ERROR_MORE_DATA;
        if (data != null)
            System.arraycopy(bytes, 0, data, 0, bytes.length);
        dataLen[0] = bytes.length;
        return 0;
    }

    public static int cryptReleaseContext(long handle, int flags) {
        return 0;
    }
}
