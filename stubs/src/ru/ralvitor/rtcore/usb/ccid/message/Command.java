/*
 * Stand-in of the token SDK's CCID command message: 10-byte header (type, dwLength LE, slot 0, sequence, 3 parameter bytes) + data.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Command {
    private static final int HEADER = 10;

    private final CcidCommand mCommand;
    private final byte mSequence;
    private final byte[] mMessage;

    private Command(CcidCommand command, byte sequence, byte[] parameters, ByteBuffer data) {
        mCommand = command;
        mSequence = sequence;
        int length = data != null ? data.remaining() : 0;
        ByteBuffer message = ByteBuffer.allocate(HEADER + length).order(ByteOrder.LITTLE_ENDIAN);
        message.put(command.mValue).putInt(length).put((byte) 0).put(sequence).put(parameters);
        if (data != null)
            message.put(data.duplicate());
        mMessage = message.array();
    }

    public static Command xfrBlockCommand(byte sequence, ByteBuffer data) {
        return new Command(CcidCommand.XFR_BLOCK, sequence, new byte[3], data);
    }

    public static Command powerOnCommand(byte sequence, byte powerSelect) {
        return new Command(CcidCommand.ICC_POWER_ON, sequence, new byte[]{powerSelect, 0, 0}, null);
    }

    public static Command powerOffCommand(byte sequence) {
        return new Command(CcidCommand.ICC_POWER_OFF, sequence, new byte[3], null);
    }

    public static Command setParametersCommand(byte sequence, byte protocolNum, ByteBuffer parameters) {
        return new Command(CcidCommand.SET_PARAMETERS, sequence, new byte[]{protocolNum, 0, 0}, parameters);
    }

    public CcidCommand getCcidCommand() {
        return mCommand;
    }

    public byte getSlot() {
        return 0;
    }

    public byte getSequence() {
        return mSequence;
    }

    /** The whole message; limit() = its length. */
    public ByteBuffer getBuffer() {
        return ByteBuffer.wrap(mMessage);
    }
}
