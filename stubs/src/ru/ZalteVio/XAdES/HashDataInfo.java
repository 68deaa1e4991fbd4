/*
 * Stand-in of the XAdES SDK's HashDataInfo type, used only as a parameter type of SigAndRefsTimeStamp.
 */
package ru.ZalteVio.XAdES;

public interface HashDataInfo {
}
