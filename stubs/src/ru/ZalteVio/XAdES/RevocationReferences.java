package ru.ZalteVio.XAdES;

/** Stand-in of the XAdES SDK's RevocationReferences type, used only as a parameter type of SigAndRefsTimeStamp. */
public interface RevocationReferences {
}
