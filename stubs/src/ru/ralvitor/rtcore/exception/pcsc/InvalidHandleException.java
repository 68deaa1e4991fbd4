/*
 * Stand-in of the token SDK's PC/SC exception for "invalid handle" (SCARD_E_INVALID_HANDLE).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class InvalidHandleException extends PcscException {
    public InvalidHandleException(String message) {
        super(message);
    }

    public InvalidHandleException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidHandleException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_INVALID_HANDLE.getValue();
    }
}
