/*
 * Stand-in of the token SDK's T=1 block (ISO 7816-3 §11.3): NAD 0, PCB, LEN, INF, LRC. parse() checks LEN and LRC
 * and throws IllegalArgumentException on a bad block.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ralvitor.rtcore.reader.card.Apdu;

public class TpduT1 implements ITpduT1 {
    private final byte mPcb;
    private final byte[] mInfo;

    private TpduT1(byte pcb, byte[] info) {
        mPcb = pcb;
        mInfo = info;
    }

    public static TpduT1 parse(ByteBuffer raw) {
        byte[] bytes = new byte[raw.remaining()];
        raw.duplicate().get(bytes);
        if (bytes.length < 4 || (bytes[2] & 0xFF) != bytes.length - 4)
            throw new IllegalArgumentException("Wrong T=1 block length");
        byte lrc = 0;
        for (byte b : bytes)
            lrc ^= b;
        if (lrc != 0)
            throw new IllegalArgumentException("Wrong T=1 block LRC");
        return new TpduT1(bytes[1], Arrays.copyOfRange(bytes, 3, bytes.length - 1));
    }

    public static List<TpduT1> buildIBlocks(Apdu apdu, ParametersT1 parameters) {
        ByteBuffer data = apdu.asByteBuffer();
        List<TpduT1> blocks = new ArrayList<>();
        do {
            byte[] chunk = new byte[Math.min(data.remaining(), parameters.getIfsc())];
            data.get(chunk);
            int pcb = (parameters.nextSequenceNumber() ? 0x40 : 0) | (data.hasRemaining() ? 0x20 : 0);
            blocks.add(new TpduT1((byte) pcb, chunk));
        } while (data.hasRemaining());
        return blocks;
    }

    public static TpduT1 buildRBlock(boolean sequenceNumber, RBlockType type) {
        return new TpduT1((byte) (0x80 | (sequenceNumber ? 0x10 : 0) | type.ordinal()), new byte[0]);
    }

    public static TpduT1 buildSBlock(byte value, boolean response, SBlockType type) {
        return new TpduT1((byte) (0xC0 | (response ? 0x20 : 0) | type.ordinal()), new byte[]{value});
    }

    public static TpduT1 buildSBlock(boolean response, SBlockType type) {
        return new TpduT1((byte) (0xC0 | (response ? 0x20 : 0) | type.ordinal()), new byte[0]);
    }

    public Type getType() {
        if ((mPcb & 0x80) == 0)
            return Type.I_BLOCK;
        return (mPcb & 0x40) == 0 ? Type.R_BLOCK : Type.S_BLOCK;
    }

    public SBlockType getSBlockType() {
        return getType() == Type.S_BLOCK ? SBlockType.values()[mPcb & 0x03] : null;
    }

    public RBlockType getRBlockType() {
        if (getType() != Type.R_BLOCK)
            return null;
        int error = mPcb & 0x03;
        return error < RBlockType.values().length ? RBlockType.values()[error] : RBlockType.OTHER_ERROR;
    }

    public boolean hasResponseBit() {
        return getType() == Type.S_BLOCK && (mPcb & 0x20) != 0;
    }

    public boolean hasMoreDataBit() {
        return getType() == Type.I_BLOCK && (mPcb & 0x20) != 0;
    }

    /** N(S) of an I-block, N(R) of an R-block. */
    public boolean getSequenceNumberBit() {
        return getType() == Type.I_BLOCK ? (mPcb & 0x40) != 0 : (mPcb & 0x10) != 0;
    }

    public byte[] getInfo() {
        return mInfo.clone();
    }

    public ByteBuffer getRawTpdu() {
        byte[] raw = new byte[mInfo.length + 4];
        raw[1] = mPcb;
        raw[2] = (byte) mInfo.length;
        System.arraycopy(mInfo, 0, raw, 3, mInfo.length);
        byte lrc = 0;
        for (int i = 0; i < raw.length - 1; i++)
            lrc ^= raw[i];
        raw[raw.length - 1] = lrc;
        return ByteBuffer.wrap(raw);
    }

    @Override
    public String toString() {
        return getType() + " PCB 0x" + Integer.toHexString(mPcb & 0xFF) + ", " + mInfo.length + " info bytes";
    }
}
