/*
 * Stand-in of the CSP SDK's jar verification result: the verdict and its reason.
 */
package ru.ZalteVio.JCP.tools.jar;

public class JarVerifierResult {
    private final boolean verified;
    private final String message;

    public JarVerifierResult(boolean verified, String message) {
        this.verified = verified;
        this.message = message;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getMessage() {
        return message;
    }
}
