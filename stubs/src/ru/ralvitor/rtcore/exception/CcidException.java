/*
 * Stand-in of the token SDK's USB CCID exchange error.
 */
package ru.ralvitor.rtcore.exception;

public class CcidException extends Exception {
    public CcidException(String message) {
        super(message);
    }
}
