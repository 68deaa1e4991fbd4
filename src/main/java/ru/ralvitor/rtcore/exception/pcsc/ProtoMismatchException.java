/*
 * Exception for a requested protocol that cannot be used; getErrorCode reports the
 * SCARD_E_PROTO_MISMATCH value.
 */
package ru.ralvitor.rtcore.exception.pcsc;

import androidx.annotation.NonNull;

import ru.ralvitor.rtcore.pcsc.PcscErrorCodes;

public class ProtoMismatchException extends PcscException {
    public ProtoMismatchException(@NonNull String message) {
        super(message);
    }

    public ProtoMismatchException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }

    @Override
    public int getErrorCode() {
        return PcscErrorCodes.SCARD_E_PROTO_MISMATCH.getValue();
    }
}
