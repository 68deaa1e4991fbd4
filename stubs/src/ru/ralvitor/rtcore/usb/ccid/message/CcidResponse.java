/*
 * Stand-in of the token SDK's CCID reader-to-PC message types (USB CCID 1.1).
 */
package ru.ralvitor.rtcore.usb.ccid.message;

public enum CcidResponse {
    DATA_BLOCK(0x80),
    SLOT_STATUS(0x81),
    PARAMETERS(0x82);

    final byte mValue;

    CcidResponse(int value) {
        mValue = (byte) value;
    }

    public static CcidResponse fromValue(byte value) {
        for (CcidResponse response : values())
            if (response.mValue == value)
                return response;
        return null;
    }
}
