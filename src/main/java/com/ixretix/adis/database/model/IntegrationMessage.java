/*
 * Realm model for one message record keyed by the string Id, mixing int fields (Direction,
 * SmpCode, BrigadeNumber, DayNumber, YearNumber, SystemCode, State) with string fields for the two
 * date-times, AdditionalData, HospitalizationPlaceOid, Hosp and Rgsp. Each field has a plain
 * getter and setter with no checks, so whatever a caller writes is exactly what gets stored.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IntegrationMessage extends RealmObject {
    /**
     * Starts null since the constructor sets nothing; Realm keeps one object per key value, so
     * each message needs its own Id before it is stored.
     */
    @PrimaryKey
    public String Id;
    public int Direction;
    public int SmpCode;
    public int BrigadeNumber;
    public int DayNumber;
    public int YearNumber;
    /**
     * Date-times are held as text, so this class neither parses nor checks their format.
     */
    public String CallDateTime;
    public int SystemCode;
    public String MessageDateTime;
    public String AdditionalData;
    public int State;
    public String HospitalizationPlaceOid;
    /**
     * A plain string, not a link to the Hosp model class despite the shared name.
     */
    public String Hosp;
    public String Rgsp;

    /**
     * Leaves every field at its Java default: the int fields read 0, which cannot be told apart
     * from an explicitly stored 0, and the strings read null.
     */
    public IntegrationMessage() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public int getSmpCode() {
        return SmpCode;
    }

    public void setSmpCode(int smpCode) {
        SmpCode = smpCode;
    }

    public int getBrigadeNumber() {
        return BrigadeNumber;
    }

    public void setBrigadeNumber(int brigadeNumber) {
        BrigadeNumber = brigadeNumber;
    }

    public int getDayNumber() {
        return DayNumber;
    }

    public void setDayNumber(int dayNumber) {
        DayNumber = dayNumber;
    }

    public int getYearNumber() {
        return YearNumber;
    }

    public void setYearNumber(int yearNumber) {
        YearNumber = yearNumber;
    }

    public String getCallDateTime() {
        return CallDateTime;
    }

    public void setCallDateTime(String callDateTime) {
        CallDateTime = callDateTime;
    }

    public int getSystemCode() {
        return SystemCode;
    }

    public void setSystemCode(int systemCode) {
        SystemCode = systemCode;
    }

    public String getMessageDateTime() {
        return MessageDateTime;
    }

    public void setMessageDateTime(String messageDateTime) {
        MessageDateTime = messageDateTime;
    }

    public String getAdditionalData() {
        return AdditionalData;
    }

    public void setAdditionalData(String additionalData) {
        AdditionalData = additionalData;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getHospitalizationPlaceOid() {
        return HospitalizationPlaceOid;
    }

    public void setHospitalizationPlaceOid(String hospitalizationPlaceOid) {
        HospitalizationPlaceOid = hospitalizationPlaceOid;
    }

    public String getHosp() {
        return Hosp;
    }

    public void setHosp(String hosp) {
        Hosp = hosp;
    }

    public String getRgsp() {
        return Rgsp;
    }

    public void setRgsp(String rgsp) {
        Rgsp = rgsp;
    }
}
