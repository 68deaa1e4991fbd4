/*
 * Holds the patient readings sent inside a message: text and integer vitals, several flags and
 * three nested groups for IFA, venous access and bleeding. The Integer fields start null, which
 * keeps an unset value apart from 0, while temperature and glucometry are doubles that start at 0.
 * copy() copies each field and calls copy() on each nested group. A nested group that is null
 * comes back as a fresh default object, so the copy never holds a null group.
 */
package com.ixretix.adis.Integration.Informator2.InformatorData.PatientData;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PatientData {
    public String VOZR = null;
    public String consciousness = null;
    public String bloodPressure = null;
    public Integer heartRate = null;
    public Integer respirationRate = null;
    public double temperature = 0;
    public Integer spO2 = null;

    /**
     * In JSON these three fields use the upper-case keys VAS, LAMS and MRS.
     */
    @JsonProperty("VAS")
    public Integer vAS = null;
    @JsonProperty("LAMS")
    public Integer lAMS = null;
    @JsonProperty("MRS")
    public Integer mRS = null;

    public Integer startDisease;
    public double glucometry = 0;
    public boolean pregnant = false;
    public boolean convulsions = false;
    public boolean stenosis = false;
    public boolean oxygenSupport = false;
    @JsonProperty("IFA")
    public IFA iFA = new IFA();
    public VenousAccess venousAccess = new VenousAccess();
    public Bleeding bleeding = new Bleeding();

    /**
     * messageId and messageValue are left out of the JSON whenever they are null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer messageId = null;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String messageValue = null;

    public PatientData copy() {
        PatientData newVal = new PatientData();
        newVal.VOZR = this.VOZR;
        newVal.consciousness = this.consciousness;
        newVal.bloodPressure = this.bloodPressure;
        newVal.heartRate = this.heartRate;
        newVal.respirationRate = this.respirationRate;
        newVal.temperature = this.temperature;
        newVal.spO2 = this.spO2;
        newVal.vAS = this.vAS;
        newVal.lAMS = this.lAMS;
        newVal.mRS = this.mRS;
        newVal.startDisease = this.startDisease;
        newVal.glucometry = this.glucometry;
        newVal.pregnant = this.pregnant;
        newVal.convulsions = this.convulsions;
        newVal.stenosis = this.stenosis;
        newVal.oxygenSupport = this.oxygenSupport;
        newVal.iFA = this.iFA == null ? new IFA() : this.iFA.copy();
        newVal.venousAccess = this.venousAccess == null ? new VenousAccess() : this.venousAccess.copy();
        newVal.bleeding = this.bleeding == null ? new Bleeding() : this.bleeding.copy();
        newVal.messageId = this.messageId;
        newVal.messageValue = this.messageValue;

        return newVal;
    }
}
