/*
 * Stand-in of the token SDK's PC/SC exception for "unsupported feature" (SCARD_E_UNSUPPORTED_FEATURE).
 */
package ru.ralvitor.rtcore.exception.pcsc;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class UnsupportedFeatureException extends PcscException {
    public UnsupportedFeatureException(String message) {
        super(message);
    }

    public UnsupportedFeatureException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnsupportedFeatureException(Throwable cause) {
        super(cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_UNSUPPORTED_FEATURE.getValue();
    }
}
