/*
 * Stand-in of the token SDK's PC/SC error base: a checked exception carrying its SCARD_* error code.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class PcscException extends Exception {
    public PcscException(String message) {
        super(message);
    }

    public PcscException(String message, Throwable cause) {
        super(message, cause);
    }

    public PcscException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return PcscErrorCodes.SCARD_F_UNKNOWN_ERROR.getValue();
    }
}
