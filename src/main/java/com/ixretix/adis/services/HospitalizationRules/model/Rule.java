/*
 * Jackson-mapped description of one hospitalization rule as received in JSON. It holds the
 * organization identifiers, diagnosis lists, age bounds with their unit codes, territory and time
 * constraints, an active flag, and audit timestamps with a version number. Only plain accessors
 * are defined, with no validation or matching logic, so every field may be null when its key is
 * absent. The two timestamps go through the project's DateTimeDeserializer, and all other values
 * use Jackson's default conversions.
 */
package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.DateTimeDeserializer;

import java.time.OffsetDateTime;
import java.util.List;

/**
 * Unknown keys are ignored, so new server-side properties do not break parsing of older clients.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Rule {
    @JsonProperty("id")
    private String id;
    @JsonProperty("medicalOrganizationId")
    private String medicalOrganizationId;
    @JsonProperty("medicalOrganizationName")
    private String medicalOrganizationName;
    @JsonProperty("medicalOrganizationRgsp")
    private String medicalOrganizationRgsp;
    /**
     * Diagnoses come in as a flat list of strings, and grouped codes come separately in mkbGroups,
     * so a rule can carry both, either one, or neither.
     */
    @JsonProperty("diagnoses")
    private List<String> diagnoses;
    @JsonProperty("mkbGroups")
    private List<MkbGroup> mkbGroups;
    /**
     * Each age bound is stored as a number paired with its own unit code, and the two are kept
     * separate here. Callers have to read both fields of a pair together, because a bound alone
     * does not say which unit it is counted in.
     */
    @JsonProperty("ageMin")
    private Integer ageMin;
    @JsonProperty("ageMinUnit")
    private Integer ageMinUnit;
    @JsonProperty("ageMax")
    private Integer ageMax;
    @JsonProperty("ageMaxUnit")
    private Integer ageMaxUnit;
    @JsonProperty("patientOrigin")
    private Integer patientOrigin;
    @JsonProperty("districts")
    private List<District> districts;
    /**
     * territoryBasis and riverBank are kept as raw integer codes, and this class does not
     * interpret or check them.
     */
    @JsonProperty("territoryBasis")
    private Integer territoryBasis;
    @JsonProperty("riverBank")
    private Integer riverBank;
    @JsonProperty("severity")
    private Integer severity;
    /**
     * The time window bounds stay as the raw strings from JSON and are not parsed here. A
     * malformed value therefore only fails where some caller parses it, not during
     * deserialization.
     */
    @JsonProperty("timeFrom")
    private String timeFrom;
    @JsonProperty("timeTo")
    private String timeTo;
    /**
     * Days of week arrive as one Integer instead of a list, and it is stored exactly as received.
     */
    @JsonProperty("daysOfWeek")
    private Integer daysOfWeek;
    @JsonProperty("comment")
    private String comment;
    /**
     * The flag is a boxed Boolean, so an absent key leaves it null. Unboxing the result of
     * getIsActive() without a null check would throw a NullPointerException.
     */
    @JsonProperty("isActive")
    private Boolean isActive;
    /**
     * Jackson's default handling does not decode this timestamp. The DateTimeDeserializer named
     * here does the conversion, so that class decides which input formats are accepted.
     */
    @JsonProperty("createdAt")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime createdAt;
    @JsonProperty("updatedAt")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime updatedAt;
    /**
     * The version is stored as received, and nothing in this class compares or increments it.
     */
    @JsonProperty("version")
    private Integer version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicalOrganizationId() {
        return medicalOrganizationId;
    }

    public void setMedicalOrganizationId(String medicalOrganizationId) {
        this.medicalOrganizationId = medicalOrganizationId;
    }

    public String getMedicalOrganizationName() {
        return medicalOrganizationName;
    }

    public void setMedicalOrganizationName(String medicalOrganizationName) {
        this.medicalOrganizationName = medicalOrganizationName;
    }

    public String getMedicalOrganizationRgsp() {
        return medicalOrganizationRgsp;
    }

    public void setMedicalOrganizationRgsp(String medicalOrganizationRgsp) {
        this.medicalOrganizationRgsp = medicalOrganizationRgsp;
    }

    /**
     * The getter returns the stored list reference itself, so changes made to the returned list
     * also change this Rule.
     */
    public List<String> getDiagnoses() {
        return diagnoses;
    }

    public void setDiagnoses(List<String> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public List<MkbGroup> getMkbGroups() {
        return mkbGroups;
    }

    public void setMkbGroups(List<MkbGroup> mkbGroups) {
        this.mkbGroups = mkbGroups;
    }

    public Integer getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(Integer ageMin) {
        this.ageMin = ageMin;
    }

    public Integer getAgeMinUnit() {
        return ageMinUnit;
    }

    public void setAgeMinUnit(Integer ageMinUnit) {
        this.ageMinUnit = ageMinUnit;
    }

    public Integer getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(Integer ageMax) {
        this.ageMax = ageMax;
    }

    public Integer getAgeMaxUnit() {
        return ageMaxUnit;
    }

    public void setAgeMaxUnit(Integer ageMaxUnit) {
        this.ageMaxUnit = ageMaxUnit;
    }

    public Integer getPatientOrigin() {
        return patientOrigin;
    }

    public void setPatientOrigin(Integer patientOrigin) {
        this.patientOrigin = patientOrigin;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public Integer getTerritoryBasis() {
        return territoryBasis;
    }

    public void setTerritoryBasis(Integer territoryBasis) {
        this.territoryBasis = territoryBasis;
    }

    public Integer getRiverBank() {
        return riverBank;
    }

    public void setRiverBank(Integer riverBank) {
        this.riverBank = riverBank;
    }

    public Integer getSeverity() {
        return severity;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public Integer getDaysOfWeek() {
        return daysOfWeek;
    }

    public void setDaysOfWeek(Integer daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(OffsetDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public OffsetDateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(OffsetDateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
