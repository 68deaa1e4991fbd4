/*
 * Stand-in of the ACSP tools' logging constants interface (the SDK classes log under the tag "ACSP").
 */
package ru.alrotia.ACSP.tools.log;

public interface LogConstants {
}
