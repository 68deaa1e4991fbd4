/*
 * Holds the data of one cardiogram as read from JSON by Jackson: the device's model, manufacturer
 * and serial number, three timestamps, status flags and a file name. The timestamps are parsed
 * with DateTimeDeserializer. Each status flag is bound to an explicit "is…" JSON key on its field,
 * getter and setter, so all three map to the same key. The enable flag exists only in the app and
 * never appears in JSON.
 */
package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.DateTimeDeserializer;

import java.time.OffsetDateTime;
import java.util.UUID;

public class Cardiogram {
    /**
     * Jackson reads this from a UUID string; a malformed value fails the whole deserialization.
     */
    private UUID id;
    private String cardiographModel;
    private String cardiographManufacturer;
    private String cardiographSerialNumber;
    /**
     * Only reading is customised; the deserializer turns the incoming text into an OffsetDateTime,
     * and an absent key leaves the field null.
     */
    @JsonProperty("acquisitionTime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime acquisitionTime;
    @JsonProperty("receptionTime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime receptionTime;
    @JsonProperty("bindTime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private OffsetDateTime bindTime;
    /**
     * Without the annotation Jackson would derive the key "viewed" from isViewed(); pinning
     * "isViewed" here and on both accessors keeps them one property matching the JSON key.
     */
    @JsonProperty("isViewed")
    private boolean viewed;
    @JsonProperty("isConclusionSent")
    private boolean conclusionSent;
    @JsonProperty("isInterpretationNeeded")
    private boolean interpretationNeeded;
    /**
     * Ignored in both directions, so a freshly parsed object always has it false until setEnable
     * is called.
     */
    @JsonIgnore
    private boolean enable;
    /**
     * No annotation, so the JSON key is "fileName" as derived from the accessors.
     */
    private String fileName;


    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getCardiographModel() {
        return cardiographModel;
    }

    public void setCardiographModel(String cardiographModel) {
        this.cardiographModel = cardiographModel;
    }

    public String getCardiographManufacturer() {
        return cardiographManufacturer;
    }

    public void setCardiographManufacturer(String cardiographManufacturer) {
        this.cardiographManufacturer = cardiographManufacturer;
    }

    public String getCardiographSerialNumber() {
        return cardiographSerialNumber;
    }

    public void setCardiographSerialNumber(String cardiographSerialNumber) {
        this.cardiographSerialNumber = cardiographSerialNumber;
    }

    public OffsetDateTime getAcquisitionTime() {
        return acquisitionTime;
    }

    public void setAcquisitionTime(OffsetDateTime acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
    }

    public OffsetDateTime getReceptionTime() {
        return receptionTime;
    }

    public void setReceptionTime(OffsetDateTime receptionTime) {
        this.receptionTime = receptionTime;
    }

    public OffsetDateTime getBindTime() {
        return bindTime;
    }

    public void setBindTime(OffsetDateTime bindTime) {
        this.bindTime = bindTime;
    }


    /**
     * Repeated on the accessors so getter, setter and field all agree on the "isViewed" key.
     */
    @JsonProperty("isViewed")
    public boolean isViewed() {
        return viewed;
    }

    @JsonProperty("isViewed")
    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    @JsonProperty("isConclusionSent")
    public boolean isConclusionSent() {
        return conclusionSent;
    }

    @JsonProperty("isConclusionSent")
    public void setConclusionSent(boolean conclusionSent) {
        this.conclusionSent = conclusionSent;
    }

    @JsonProperty("isInterpretationNeeded")
    public boolean isInterpretationNeeded() {
        return interpretationNeeded;
    }

    @JsonProperty("isInterpretationNeeded")
    public void setInterpretationNeeded(boolean interpretationNeeded) {
        this.interpretationNeeded = interpretationNeeded;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * Ignored on the accessors as well, so neither serialization nor deserialization touches this
     * flag.
     */
    @JsonIgnore
    public boolean isEnable() {
        return enable;
    }
    @JsonIgnore
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
