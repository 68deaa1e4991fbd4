package ru.ZalteVio.JCP.Key;

/** Stand-in of the CSP SDK's key specification marker (private, exchange or public key spec). */
public interface KeyInterface {
}
