/*
 * Stand-in of the ACSP integrity-control constants interface (the assets digest receiver implements it).
 */
package ru.alrotia.ACSP.tools.integrity;

public interface CSPIntegrityConstants {
}
