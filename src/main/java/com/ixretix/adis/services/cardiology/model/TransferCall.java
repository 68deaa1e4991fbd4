package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.DateTimeDeserializer;

import java.time.OffsetDateTime;

/**
 * The call a group of cardiograms of the patient history belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferCall {
    @JsonProperty("callTime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime callTime;
    private int dayNumber;
    private int yearNumber;
    private String brigadeNumber;
    private String brigadeProfile;
    private int brigadeSmp;
    private String diagnosis;
    private String diagnosisDescription;
    private String reason;
    private String reasonDescription;

    public OffsetDateTime getCallTime() {
        return callTime;
    }

    public void setCallTime(OffsetDateTime callTime) {
        this.callTime = callTime;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public int getYearNumber() {
        return yearNumber;
    }

    public void setYearNumber(int yearNumber) {
        this.yearNumber = yearNumber;
    }

    public String getBrigadeNumber() {
        return brigadeNumber;
    }

    public void setBrigadeNumber(String brigadeNumber) {
        this.brigadeNumber = brigadeNumber;
    }

    public String getBrigadeProfile() {
        return brigadeProfile;
    }

    public void setBrigadeProfile(String brigadeProfile) {
        this.brigadeProfile = brigadeProfile;
    }

    public int getBrigadeSmp() {
        return brigadeSmp;
    }

    public void setBrigadeSmp(int brigadeSmp) {
        this.brigadeSmp = brigadeSmp;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiagnosisDescription() {
        return diagnosisDescription;
    }

    public void setDiagnosisDescription(String diagnosisDescription) {
        this.diagnosisDescription = diagnosisDescription;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }
}
