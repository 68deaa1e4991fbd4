/*
 * Stand-in of the CSP SDK's marker interface for provider-specific constants (the SDK's own constant interfaces extend it).
 */
package ru.ZalteVio.base;

public interface SpecificConstants {
}
