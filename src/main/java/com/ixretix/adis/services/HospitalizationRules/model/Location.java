/*
 * Plain data holder that Jackson fills from a JSON location object. It carries three nested
 * LocationPoint values plus several integer codes. Unknown JSON keys are skipped, and any key that
 * is absent leaves its field null.
 */
package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Location {
    /**
     * The integer codes are boxed Integer, so a key that is missing or null stays null instead of
     * becoming 0, and callers must check before unboxing.
     */
    @JsonProperty("patientOrigin")
    private Integer patientOrigin;
    @JsonProperty("patientOriginBasis")
    private Integer patientOriginBasis;
    /**
     * Each LocationPoint is built by Jackson from a nested JSON object and stays null when that
     * key is absent.
     */
    @JsonProperty("pickup")
    private LocationPoint pickup;
    @JsonProperty("registration")
    private LocationPoint registration;
    @JsonProperty("residence")
    private LocationPoint residence;
    @JsonProperty("riverBank")
    private Integer riverBank;

    public LocationPoint getPickup() {
        return pickup;
    }

    public void setPickup(LocationPoint pickup) {
        this.pickup = pickup;
    }

    public LocationPoint getRegistration() {
        return registration;
    }

    public void setRegistration(LocationPoint registration) {
        this.registration = registration;
    }

    public LocationPoint getResidence() {
        return residence;
    }

    public void setResidence(LocationPoint residence) {
        this.residence = residence;
    }

    public Integer getRiverBank() {
        return riverBank;
    }

    public void setRiverBank(Integer riverBank) {
        this.riverBank = riverBank;
    }

    public Integer getPatientOrigin() {
        return patientOrigin;
    }

    public void setPatientOrigin(Integer patientOrigin) {
        this.patientOrigin = patientOrigin;
    }

    public Integer getPatientOriginBasis() {
        return patientOriginBasis;
    }

    public void setPatientOriginBasis(Integer patientOriginBasis) {
        this.patientOriginBasis = patientOriginBasis;
    }
}
