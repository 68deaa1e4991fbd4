package ru.ralvitor.rtcore.exception;

/** Stand-in of the token SDK's USB CCID exchange error. */
public class CcidException extends Exception {
    public CcidException(String message) {
        super(message);
    }
}
