/*
 * Stand-in of the token SDK's PC/SC exception for "card reset by another handle" (SCARD_W_RESET_CARD).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ResetCardException extends PcscException {
    public ResetCardException(String message) {
        super(message);
    }

    public ResetCardException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResetCardException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_W_RESET_CARD.getValue();
    }
}
