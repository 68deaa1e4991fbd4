/*
 * Stand-in of the token SDK's ATR (ISO 7816-3): TS, T0, interface bytes TAi..TDi, historical bytes, TCK (checked
 * when a protocol other than T=0 is named). Ralvitor ATRs (project-defined rule, the vendor's list is not here):
 * historical bytes starting with "Rt"; the contactless form is 3B 8n 80 01 (PC/SC part 3); wallet tokens have "RtW".
 */
package ru.ralvitor.rtcore.reader.atr;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class Atr {
    public static class AtrParsingException extends Exception {
        AtrParsingException(String message) {
            super(message);
        }
    }

    private static final int DEFAULT_IFSC = 32;

    private final byte[] mRaw;
    private final List<Byte[]> mLevels;
    private final byte[] mHistorical;
    private final boolean mT0Declared;
    private final boolean mT1Declared;

    private Atr(byte[] raw, List<Byte[]> levels, byte[] historical, boolean t0, boolean t1) {
        mRaw = raw;
        mLevels = levels;
        mHistorical = historical;
        mT0Declared = t0;
        mT1Declared = t1;
    }

    public static Atr parse(ByteBuffer buffer) throws AtrParsingException {
        byte[] raw = new byte[buffer.remaining()];
        buffer.duplicate().get(raw);
        if (raw.length < 2 || (raw[0] != 0x3B && raw[0] != 0x3F))
            throw new AtrParsingException("Invalid TS");
        int pos = 1;
        int y = (raw[pos] >> 4) & 0xF;
        int k = raw[pos++] & 0xF;
        List<Byte[]> levels = new ArrayList<>();
        boolean t0 = false, t1 = false, anyNonT0 = false;
        while (true) {
            Byte[] level = new Byte[4];
            for (int bit = 0; bit < 4; bit++) {
                if ((y & (1 << bit)) != 0) {
                    if (pos >= raw.length)
                        throw new AtrParsingException("ATR is too short");
                    level[bit] = raw[pos++];
                }
            }
            levels.add(level);
            if (level[3] == null)
                break;
            int protocol = level[3] & 0xF;
            t0 |= protocol == 0;
            t1 |= protocol == 1;
            anyNonT0 |= protocol != 0;
            y = (level[3] >> 4) & 0xF;
        }
        if (pos + k > raw.length)
            throw new AtrParsingException("ATR is too short");
        byte[] historical = Arrays.copyOfRange(raw, pos, pos + k);
        pos += k;
        if (anyNonT0) {
            if (pos >= raw.length)
                throw new AtrParsingException("TCK is missing");
            byte check = 0;
            for (int i = 1; i <= pos; i++)
                check ^= raw[i];
            if (check != 0)
                throw new AtrParsingException("Wrong TCK");
            pos++;
        }
        if (pos != raw.length)
            throw new AtrParsingException("Extra bytes after ATR");
        return new Atr(raw, levels, historical, t0, t1);
    }

    private Optional<Byte> interfaceByte(int level, int index) {
        if (level < 1 || level > mLevels.size())
            return Optional.empty();
        return Optional.ofNullable(mLevels.get(level - 1)[index]);
    }

    public Optional<Byte> getTA(int level) {
        return interfaceByte(level, 0);
    }

    public Optional<Byte> getTC(int level) {
        return interfaceByte(level, 2);
    }

    public boolean isSupportDeclaredForT0() {
        return mT0Declared;
    }

    public boolean isSupportDeclaredForT1() {
        return mT1Declared;
    }

    /** IFSC: the first TA after the TD that names T=1 (level 3 and on), else 32. */
    public byte getIfsc() {
        for (int level = 2; level < mLevels.size(); level++) {
            Byte td = mLevels.get(level - 1)[3];
            if (td != null && (td & 0xF) == 1 && mLevels.get(level)[0] != null)
                return mLevels.get(level)[0];
        }
        return (byte) DEFAULT_IFSC;
    }

    private boolean historicalStartsWith(String prefix) {
        if (mHistorical.length < prefix.length())
            return false;
        for (int i = 0; i < prefix.length(); i++)
            if (mHistorical[i] != (byte) prefix.charAt(i))
                return false;
        return true;
    }

    public boolean isRalvitorAtr() {
        return historicalStartsWith("Rt");
    }

    public boolean isRalvitorNfcAtr() {
        return isRalvitorAtr() && mRaw.length > 3 && (mRaw[1] & 0xF0) == 0x80 && mRaw[2] == (byte) 0x80 && mRaw[3] == 0x01;
    }

    public boolean isRalvitorWalletAtr() {
        return historicalStartsWith("RtW");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ATR");
        for (byte b : mRaw)
            sb.append(String.format(" %02X", b));
        return sb.toString();
    }
}
