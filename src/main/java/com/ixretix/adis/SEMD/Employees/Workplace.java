/*
 * Data holder for one workplace of an employee; Employees.filterWorkplaces compares entries on
 * medOrgOID, specializationId, structGroupOID and cardId, and Employees.setGuids overwrites id
 * with a random UUID string.
 */
package com.ixretix.adis.SEMD.Employees;

public class Workplace {
    /**
     * Starts as null, so a workplace without a card still compares equal to another card-less one
     * in filterWorkplaces, which uses Objects.equals here.
     */
    private String cardId = null;
    private String employeeId;
    private String employmentType;
    /**
     * Overwritten by Employees.setGuids; getWorkplaceById calls equals on it, so it must be set
     * before a lookup.
     */
    private String id;
    private String medOrgName;
    /**
     * Must be non-null before filterWorkplaces runs, since equals is called on it; the same holds
     * for structGroupOID.
     */
    private String medOrgOID;
    private String specialization;
    /**
     * Primitive int, so it reads 0 until set, and filterWorkplaces compares it with == rather than
     * equals.
     */
    private int specializationId;
    private String structGroupName;
    private String structGroupOID;
    private String whenLoaded;

    public String getCardId() {
        return cardId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public String getId() {
        return id;
    }

    public String getMedOrgName() {
        return medOrgName;
    }

    public String getMedOrgOID() {
        return medOrgOID;
    }

    public String getSpecialization() {
        return specialization;
    }

    public int getSpecializationId() {
        return specializationId;
    }

    public String getStructGroupName() {
        return structGroupName;
    }

    public String getStructGroupOID() {
        return structGroupOID;
    }

    public String getWhenLoaded() {
        return whenLoaded;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedOrgName(String medOrgName) {
        this.medOrgName = medOrgName;
    }

    public void setMedOrgOID(String medOrgOID) {
        this.medOrgOID = medOrgOID;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public void setSpecializationId(int specializationId) {
        this.specializationId = specializationId;
    }

    public void setStructGroupName(String structGroupName) {
        this.structGroupName = structGroupName;
    }

    public void setStructGroupOID(String structGroupOID) {
        this.structGroupOID = structGroupOID;
    }

    public void setWhenLoaded(String whenLoaded) {
        this.whenLoaded = whenLoaded;
    }
}
