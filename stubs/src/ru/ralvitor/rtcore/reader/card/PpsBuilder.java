/*
 * Stand-in of the token SDK's PPS request builder (ISO 7816-3): PPSS FF, PPS0 (protocol, PPS1 present), PPS1 = FD, PCK.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;

public class PpsBuilder {
    private final byte mProtocol;
    private Byte mFD;

    public PpsBuilder(byte protocol) {
        mProtocol = protocol;
    }

    public PpsBuilder setFD(byte fd) {
        mFD = fd;
        return this;
    }

    public ByteBuffer build() {
        byte[] pps = new byte[mFD != null ? 4 : 3];
        pps[0] = (byte) 0xFF;
        pps[1] = (byte) ((mProtocol & 0x0F) | (mFD != null ? 0x10 : 0));
        if (mFD != null)
            pps[2] = mFD;
        byte pck = 0;
        for (int i = 0; i < pps.length - 1; i++)
            pck ^= pps[i];
        pps[pps.length - 1] = pck;
        return ByteBuffer.wrap(pps);
    }
}
