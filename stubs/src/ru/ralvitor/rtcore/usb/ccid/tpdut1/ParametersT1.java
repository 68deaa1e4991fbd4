/*
 * Stand-in of the token SDK's T=1 send parameters: source of the next N(S) bit and the card's IFSC.
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

import java.util.function.BooleanSupplier;

public class ParametersT1 {
    private final BooleanSupplier mSequenceNumbers;
    private final byte mIfsc;

    public ParametersT1(BooleanSupplier sequenceNumbers, byte ifsc) {
        mSequenceNumbers = sequenceNumbers;
        mIfsc = ifsc;
    }

    boolean nextSequenceNumber() {
        return mSequenceNumbers.getAsBoolean();
    }

    int getIfsc() {
        int ifsc = mIfsc & 0xFF;
        return ifsc == 0 || ifsc == 0xFF ? 32 : ifsc;
    }
}
