/*
 * Stand-in of the token SDK's CCID slot error codes (bError, USB CCID 1.1 table 6.2-2).
 */
package ru.ralvitor.rtcore.usb.ccid.message;

public enum CcidError {
    CMD_ABORTED(0xFF),
    ICC_MUTE(0xFE),
    XFR_PARITY_ERROR(0xFD),
    XFR_OVERRUN(0xFC),
    HW_ERROR(0xFB),
    BAD_ATR_TS(0xF8),
    BAD_ATR_TCK(0xF7),
    ICC_PROTOCOL_NOT_SUPPORTED(0xF6),
    ICC_CLASS_NOT_SUPPORTED(0xF5),
    PROCEDURE_BYTE_CONFLICT(0xF4),
    DEACTIVATED_PROTOCOL(0xF3),
    BUSY_WITH_AUTO_SEQUENCE(0xF2),
    PIN_TIMEOUT(0xF0),
    PIN_CANCELLED(0xEF),
    CMD_SLOT_BUSY(0xE0),
    CMD_NOT_SUPPORTED(0x00),
    UNKNOWN(-1);

    private final byte mValue;

    CcidError(int value) {
        mValue = (byte) value;
    }

    public static CcidError fromValue(byte value) {
        for (CcidError error : values())
            if (error != UNKNOWN && error.mValue == value)
                return error;
        return UNKNOWN;
    }
}
