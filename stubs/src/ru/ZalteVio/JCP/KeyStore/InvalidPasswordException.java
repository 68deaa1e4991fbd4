// Stand-in of the crypto SDK's wrong-PIN error. An UnrecoverableKeyException, so KeyStore.getKey passes it on as is.
package ru.ZalteVio.JCP.KeyStore;

import java.security.UnrecoverableKeyException;

public class InvalidPasswordException extends UnrecoverableKeyException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
