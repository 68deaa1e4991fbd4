package ru.ZalteVio.XAdES;

/** Stand-in of the XAdES SDK's HashDataInfo type, used only as a parameter type of SigAndRefsTimeStamp. */
public interface HashDataInfo {
}
