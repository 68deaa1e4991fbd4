package ru.alrotia.ACSP.tools.log;

/** Stand-in of the ACSP tools' logging constants interface (the SDK classes log under the tag "ACSP"). */
public interface LogConstants {
}
