/*
 * Stand-in of the token SDK's CCID class descriptor (USB CCID 1.1, 0x21, 54 bytes), found in the raw
 * configuration descriptors: protocols, clock, data rate, IFSD and the feature bits the transmitter asks about.
 */
package ru.ralvitor.rtcore.usb.ccid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CcidDescriptorInfo {
    private static final int CCID_DESCRIPTOR_TYPE = 0x21;
    private static final int CCID_DESCRIPTOR_LENGTH = 0x36;

    public enum Feature {
        AUTOMATIC_ICC_ACTIVATION_ON_INSERT(0x00000004),
        AUTOMATIC_PARAMETERS_NEGOTIATION(0x00000040),
        AUTOMATIC_PPS(0x00000080),
        AUTOMATIC_IFSD_EXCHANGE(0x00000400);

        final int mMask;

        Feature(int mask) {
            mMask = mask;
        }
    }

    public enum ExchangeLevel {
        CHARACTER,
        TPDU,
        SHORT_APDU,
        SHORT_AND_EXTENDED_APDU
    }

    private final int mProtocols;
    private final int mDefaultClock;
    private final int mMaxDataRate;
    private final int mMaxIfsd;
    private final int mFeatures;

    private CcidDescriptorInfo(ByteBuffer d) {
        mProtocols = d.getInt(6);
        mDefaultClock = d.getInt(10);
        mMaxDataRate = d.getInt(23);
        mMaxIfsd = d.getInt(28);
        mFeatures = d.getInt(40);
    }

    public static CcidDescriptorInfo parse(byte[] rawDescriptors) {
        int pos = 0;
        while (pos + 1 < rawDescriptors.length) {
            int length = rawDescriptors[pos] & 0xFF;
            if (length == 0)
                break;
            if ((rawDescriptors[pos + 1] & 0xFF) == CCID_DESCRIPTOR_TYPE && length >= CCID_DESCRIPTOR_LENGTH
                    && pos + length <= rawDescriptors.length)
                return new CcidDescriptorInfo(ByteBuffer.wrap(rawDescriptors, pos, length).slice().order(ByteOrder.LITTLE_ENDIAN));
            pos += length;
        }
        throw new IllegalArgumentException("No CCID class descriptor");
    }

    public boolean hasFeature(Feature feature) {
        return (mFeatures & feature.mMask) != 0;
    }

    public ExchangeLevel getExchangeLevel() {
        switch (mFeatures & 0x00070000) {
            case 0x00010000:
                return ExchangeLevel.TPDU;
            case 0x00020000:
                return ExchangeLevel.SHORT_APDU;
            case 0x00040000:
                return ExchangeLevel.SHORT_AND_EXTENDED_APDU;
            default:
                return ExchangeLevel.CHARACTER;
        }
    }

    public boolean isSupportedT0() {
        return (mProtocols & 1) != 0;
    }

    public boolean isSupportedT1() {
        return (mProtocols & 2) != 0;
    }

    /** bit/s */
    public int getMaxDataRate() {
        return mMaxDataRate;
    }

    /** kHz */
    public int getDefaultClock() {
        return mDefaultClock;
    }

    public int getMaxIfsd() {
        return mMaxIfsd;
    }

    @Override
    public String toString() {
        return "CCID protocols " + mProtocols + ", clock " + mDefaultClock + " kHz, max rate " + mMaxDataRate
                + ", max IFSD " + mMaxIfsd + ", features 0x" + Integer.toHexString(mFeatures);
    }
}
