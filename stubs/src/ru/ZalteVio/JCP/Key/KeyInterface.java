/*
 * Stand-in of the CSP SDK's key specification marker (private, exchange or public key spec).
 */
package ru.ZalteVio.JCP.Key;

public interface KeyInterface {
}
