/*
 * Stand-in of the CSP SDK's marker interface for GOST provider constants (GostCryptoConstants extends it).
 */
package ru.ZalteVio.base;

public interface GostSpecificConstants {
}
