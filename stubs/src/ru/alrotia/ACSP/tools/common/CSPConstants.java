package ru.alrotia.ACSP.tools.common;

/** Stand-in of the ACSP tools' common CSP constants interface (CSPLicense implements it). */
public interface CSPConstants {
}
