package ru.ZalteVio.XAdES;

/** Stand-in of the XAdES SDK's CertificateReferences type, used only as a parameter type of SigAndRefsTimeStamp. */
public interface CertificateReferences {
}
