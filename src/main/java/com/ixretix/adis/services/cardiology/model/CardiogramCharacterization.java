/*
 * Holds the automatic analysis result for a cardiogram: an id, a creation time, a success flag, a
 * certainty flag and a list of deviations. JSON keys the class does not declare are skipped rather
 * than failing deserialization. Wrapper Booleans are used, so a flag absent from the JSON stays
 * null instead of becoming false.
 */
package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardiogramCharacterization {
    private UUID id;
    private OffsetDateTime creationTime;
    /**
     * The key is pinned to "isAnalysisSuccessful" on the field and both accessors so Jackson does
     * not derive a different name from isAnalysisSuccessful().
     */
    @JsonProperty("isAnalysisSuccessful")
    private Boolean isAnalysisSuccessful;
    private Boolean certain;
    /**
     * Left null, not empty, when the JSON has no "deviations" key, so callers must check for null.
     */
    private List<CardiogramDeviation> deviations;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public OffsetDateTime getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(OffsetDateTime creationTime) {
        this.creationTime = creationTime;
    }

    @JsonProperty("isAnalysisSuccessful")
    public Boolean isAnalysisSuccessful() {
        return isAnalysisSuccessful;
    }

    @JsonProperty("isAnalysisSuccessful")
    public void setAnalysisSuccessful(Boolean analysisSuccessful) {
        isAnalysisSuccessful = analysisSuccessful;
    }

    public Boolean getCertain() {
        return certain;
    }

    public void setCertain(Boolean certain) {
        this.certain = certain;
    }

    public List<CardiogramDeviation> getDeviations() {
        return deviations;
    }

    public void setDeviations(List<CardiogramDeviation> deviations) {
        this.deviations = deviations;
    }
}
