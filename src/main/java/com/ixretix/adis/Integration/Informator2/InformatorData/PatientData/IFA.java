/*
 * Holds a presence flag, a list of tool names and an ALV flag, which Jackson writes and reads
 * under the key "ALV".
 */
package com.ixretix.adis.Integration.Informator2.InformatorData.PatientData;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class IFA {
    public boolean presence = false;
    public ArrayList<String> tool = null;
    @JsonProperty("ALV")
    public boolean ALV = false;

    public IFA copy() {
        IFA newVal = new IFA();
        newVal.presence = this.presence;
        // The copy shares the tool list with the source instead of duplicating it.
        newVal.tool = this.tool;
        newVal.ALV = this.ALV;
        return newVal;
    }
}
