/*
 * Presence flag, tool list and ALV flag, with JsonProperty pinning the JSON key to exactly ALV.
 */
package com.ixretix.adis.Integration.Informator;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class IFA {
    public boolean presence = false;
    public ArrayList<String> tool = null;
    @JsonProperty("ALV")
    public boolean ALV = false;
}
