package ru.alrotia.ACSP.tools.integrity;

/** Stand-in of the ACSP integrity-control constants interface (the assets digest receiver implements it). */
public interface CSPIntegrityConstants {
}
