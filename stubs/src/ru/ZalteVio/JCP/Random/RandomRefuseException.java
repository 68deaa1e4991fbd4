/*
 * Stand-in of the CSP SDK's "random generator refuses to work" error (unchecked).
 */
package ru.ZalteVio.JCP.Random;

public class RandomRefuseException extends RuntimeException {
    public RandomRefuseException() {
        super();
    }

    public RandomRefuseException(String message) {
        super(message);
    }
}
