/*
 * Stand-in of the token SDK's T=1 block kinds (ISO 7816-3 §11.3): I, R (with error kind) and S (with request kind).
 */
package ru.ralvitor.rtcore.usb.ccid.tpdut1;

public interface ITpduT1 {
    enum Type {
        I_BLOCK,
        R_BLOCK,
        S_BLOCK
    }

    enum SBlockType {
        RESYNCH,
        IFS,
        ABORT,
        WTX
    }

    enum RBlockType {
        ACKNOWLEDGEMENT,
        EDC_ERROR,
        OTHER_ERROR
    }
}
