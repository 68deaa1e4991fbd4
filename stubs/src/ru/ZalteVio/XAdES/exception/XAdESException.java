package ru.ZalteVio.XAdES.exception;

/** Stand-in of the XAdES SDK's checked exception. */
public class XAdESException extends Exception {
    public XAdESException(String message) {
        super(message);
    }
}
