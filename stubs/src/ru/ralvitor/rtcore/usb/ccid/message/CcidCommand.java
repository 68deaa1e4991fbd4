/*
 * Stand-in of the token SDK's CCID PC-to-reader message types (USB CCID 1.1) with the answer each gets.
 */
package ru.ralvitor.rtcore.usb.ccid.message;

public enum CcidCommand {
    SET_PARAMETERS(0x61, CcidResponse.PARAMETERS),
    ICC_POWER_ON(0x62, CcidResponse.DATA_BLOCK),
    ICC_POWER_OFF(0x63, CcidResponse.SLOT_STATUS),
    XFR_BLOCK(0x6F, CcidResponse.DATA_BLOCK);

    final byte mValue;
    private final CcidResponse mResponse;

    CcidCommand(int value, CcidResponse response) {
        mValue = (byte) value;
        mResponse = response;
    }

    public CcidResponse getCcidResponse() {
        return mResponse;
    }
}
