/*
 * Stand-in of the token SDK's CCID response message, assembled from bulk-in packets: addData() takes bytes until
 * the 10-byte header and dwLength data bytes are in, leaving the rest in the given buffer.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Response {
    private static final int HEADER = 10;

    private final ByteBuffer mHeader = ByteBuffer.allocate(HEADER).order(ByteOrder.LITTLE_ENDIAN);
    private ByteBuffer mData;

    public void addData(ByteBuffer source) {
        while (mHeader.hasRemaining() && source.hasRemaining())
            mHeader.put(source.get());
        if (!isHeaderRead())
            return;
        if (mData == null)
            mData = ByteBuffer.allocate(mHeader.getInt(1));
        while (mData.hasRemaining() && source.hasRemaining())
            mData.put(source.get());
    }

    public boolean isHeaderRead() {
        return !mHeader.hasRemaining();
    }

    public int bytesLeft() {
        return mData != null ? mData.remaining() : HEADER - mHeader.position();
    }

    public CcidResponse getCcidResponse(CcidResponse expected) {
        CcidResponse actual = CcidResponse.fromValue(mHeader.get(0));
        return actual == expected ? expected : actual;
    }

    public byte getSlot() {
        return mHeader.get(5);
    }

    public byte getSequence() {
        return mHeader.get(6);
    }

    public byte getStatus() {
        return mHeader.get(7);
    }

    public byte getError() {
        return mHeader.get(8);
    }

    public ByteBuffer getData() {
        return ByteBuffer.wrap(mData.array(), 0, mData.position()).slice();
    }

    @Override
    public String toString() {
        return "Response type 0x" + Integer.toHexString(mHeader.get(0) & 0xFF) + ", slot " + getSlot()
                + ", seq " + getSequence() + ", status 0x" + Integer.toHexString(getStatus() & 0xFF);
    }
}
