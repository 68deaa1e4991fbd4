/*
 * Stand-in of the token SDK's command APDU: the command bytes as given.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;

public class Apdu {
    private final byte[] mBytes;

    public Apdu(byte[] bytes) {
        mBytes = bytes.clone();
    }

    /** A read-only view of the command bytes. */
    public ByteBuffer asByteBuffer() {
        return ByteBuffer.wrap(mBytes).asReadOnlyBuffer();
    }
}
