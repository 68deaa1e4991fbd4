/*
 * Stand-in of the token SDK's PC/SC error codes (values as in winscard / pcsc-lite).
 */
package ru.ralvitor.rtcore.pcsc;

public enum PcscErrorCodes {
    SCARD_F_INTERNAL_ERROR(0x80100001),
    SCARD_E_INVALID_HANDLE(0x80100003),
    SCARD_E_PROTO_MISMATCH(0x8010000F),
    SCARD_F_UNKNOWN_ERROR(0x80100014),
    SCARD_E_NOT_TRANSACTED(0x80100016),
    SCARD_E_UNSUPPORTED_FEATURE(0x80100022),
    SCARD_W_RESET_CARD(0x80100068),
    SCARD_W_REMOVED_CARD(0x80100069);

    private final int mValue;

    PcscErrorCodes(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
