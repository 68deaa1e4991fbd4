/*
 * Stand-in of the token SDK's PC/SC exception for "no transaction to end" (SCARD_E_NOT_TRANSACTED).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class NotTransactedException extends PcscException {
    public NotTransactedException(String message) {
        super(message);
    }

    public NotTransactedException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotTransactedException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_NOT_TRANSACTED.getValue();
    }
}
