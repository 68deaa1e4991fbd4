/*
 * Holds one organization mapping record together with a list of misCodes entries. getMisValueById
 * returns the misValue whose misId equals the given id.
 */
package com.ixretix.adis.Integration;

import java.util.ArrayList;
import java.util.List;

public class Retranslater {
    static class MisCode {
        String id = "";
        String misId = "";
        String misValue = "";
    }
    public String id = "";
    public String region = "";
    public String adisCode = "";
    public String adisRgsp = "";
    public String organizationName = "";
    public String organizationOid = "";
    public String departamentOid = "";
    public String departamentName = "";
    public List<MisCode> misCodes = new ArrayList<>();

    public String getMisValueById(String vId){
        String tOut = "";
        // A blank id returns the empty string without scanning, and a null id throws
        // NullPointerException.
        if (!vId.isBlank()){
            for(MisCode m : misCodes){
                // There is no break, so with duplicate misIds the last match wins; if nothing
                // matches, the result stays empty.
                if (m.misId.equals(vId)) tOut = m.misValue;
            }
        }
        return tOut;
    }
}
