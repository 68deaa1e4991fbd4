/*
 * Stand-in of the XAdES SDK's checked exception.
 */
package ru.ZalteVio.XAdES.exception;

public class XAdESException extends Exception {
    public XAdESException(String message) {
        super(message);
    }
}
