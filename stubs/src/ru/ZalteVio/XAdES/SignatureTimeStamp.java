package ru.ZalteVio.XAdES;

/** Stand-in of the XAdES SDK's signature time-stamp type (SigAndRefsTimeStamp extends it). */
public interface SignatureTimeStamp {
}
