/*
 * Stand-in of the XAdES SDK's RevocationReferences type, used only as a parameter type of SigAndRefsTimeStamp.
 */
package ru.ZalteVio.XAdES;

public interface RevocationReferences {
}
