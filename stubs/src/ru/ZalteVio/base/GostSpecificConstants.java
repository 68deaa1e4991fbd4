package ru.ZalteVio.base;

/** Stand-in of the CSP SDK's marker interface for GOST provider constants (GostCryptoConstants extends it). */
public interface GostSpecificConstants {
}
