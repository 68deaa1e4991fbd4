/*
 * Stand-in of the token SDK's PPS parameter choice (ISO 7816-3): the card's Fi/Di from TA1 when the reader can take
 * the resulting rate (clock in kHz, rates in bit/s, as in the CCID descriptor), else the default 0x11.
 */
package ru.ralvitor.rtcore.reader.card;

public class PpsParameters {
    private static final int[] FI = {372, 372, 558, 744, 1116, 1488, 1860, 0, 0, 512, 768, 1024, 1536, 2048, 0, 0};
    private static final int[] DI = {0, 1, 2, 4, 8, 16, 32, 64, 12, 20, 0, 0, 0, 0, 0, 0};
    private static final byte DEFAULT_FD = 0x11;

    private final byte mFD;

    public PpsParameters(byte ta1, int maxDataRate, int defaultClock) {
        int fi = FI[(ta1 >> 4) & 0xF];
        int di = DI[ta1 & 0xF];
        long rate = fi == 0 || di == 0 ? Long.MAX_VALUE : (long) defaultClock * 1000L * di / fi;
        mFD = rate <= maxDataRate ? ta1 : DEFAULT_FD;
    }

    public byte getFD() {
        return mFD;
    }
}
