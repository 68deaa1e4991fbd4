/*
 * Stand-in of the token SDK's PC/SC exception for "internal error" (SCARD_F_INTERNAL_ERROR).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InternalErrorException extends PcscException {
    public InternalErrorException(String message) {
        super(message);
    }

    public InternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public InternalErrorException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_F_INTERNAL_ERROR.getValue();
    }
}
