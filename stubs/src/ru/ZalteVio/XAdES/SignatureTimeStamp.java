/*
 * Stand-in of the XAdES SDK's signature time-stamp type (SigAndRefsTimeStamp extends it).
 */
package ru.ZalteVio.XAdES;

public interface SignatureTimeStamp {
}
