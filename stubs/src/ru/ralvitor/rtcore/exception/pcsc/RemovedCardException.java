/*
 * Stand-in of the token SDK's PC/SC exception for "card removed" (SCARD_W_REMOVED_CARD).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class RemovedCardException extends PcscException {
    public RemovedCardException(String message) {
        super(message);
    }

    public RemovedCardException(String message, Throwable cause) {
        super(message, cause);
    }

    public RemovedCardException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_W_REMOVED_CARD.getValue();
    }
}
