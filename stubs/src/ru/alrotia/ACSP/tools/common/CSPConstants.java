/*
 * Stand-in of the ACSP tools' common CSP constants interface (CSPLicense implements it).
 */
package ru.alrotia.ACSP.tools.common;

public interface CSPConstants {
}
