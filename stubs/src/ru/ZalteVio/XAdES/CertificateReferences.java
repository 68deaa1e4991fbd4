/*
 * Stand-in of the XAdES SDK's CertificateReferences type, used only as a parameter type of SigAndRefsTimeStamp.
 */
package ru.ZalteVio.XAdES;

public interface CertificateReferences {
}
