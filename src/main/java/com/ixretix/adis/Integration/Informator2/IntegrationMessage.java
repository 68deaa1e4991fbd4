/*
 * Envelope for one integration message. Header fields map from JSON by name, the two timestamps
 * are parsed by DateTimeDeserializer, and the payload is resolved by AdditionalDataDeserializer.
 * Fields marked JsonIgnore are never read from or written to JSON and have to be set directly.
 * setAdditionalDataFromJSON maps a payload again using SystemCode and Direction, and
 * setBaseDataFromMesage copies the header from another message.
 */
package com.ixretix.adis.Integration.Informator2;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioDataMy;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.LogClass;

import java.time.OffsetDateTime;

public class IntegrationMessage {
    /**
     * The same code also decides the payload class, both in the deserializer and in
     * setAdditionalDataFromJSON.
     */
    public int SystemCode; // 1 - кардиоданные, 2 - данные информатора
    public int SmpCode;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public OffsetDateTime CallDateTime;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public OffsetDateTime MessageDateTime;
    public int BrigadeNumber;
    public int DayNumber;
    public int YearNumber;
    /**
     * Because Jackson skips this field, it is 0 after reading unless set by hand, and 0 makes
     * setAdditionalDataFromJSON pick the non-My classes.
     */
    @JsonIgnore
    public int Direction;
    /**
     * The custom deserializer needs the type1 reader attribute, so a plain readValue without it
     * throws NullPointerException.
     */
    @JsonDeserialize(using = AdditionalDataDeserializer.class)
    public AdditionalData AdditionalData;

    @JsonIgnore
    public String Rgsp;
    @JsonIgnore
    public String Id;
    @JsonIgnore
    public int State;
    @JsonIgnore
    public String Hosp;

    public void setAdditionalDataFromJSON(String s){
        try{
            // Unlike IntegrationDataReader, this mapper registers no extra modules.
            ObjectMapper om = new ObjectMapper();
            // The four conditions exclude one another; any other pair, for example SystemCode 3 or
            // Direction 2, leaves AdditionalData unchanged.
            if ((this.SystemCode == 1) && (this.Direction == 0)) this.AdditionalData = om.readValue(s, CardioData.class);
            if ((this.SystemCode == 1) && (this.Direction == 1)) this.AdditionalData = om.readValue(s, CardioDataMy.class);
            if ((this.SystemCode == 2) && (this.Direction == 0)) this.AdditionalData = om.readValue(s, InformatorData.class);
            if ((this.SystemCode == 2) && (this.Direction == 1)) this.AdditionalData = om.readValue(s, InformatorDataMy.class);
        } catch (Exception e) {
            // Parse errors are only logged, and the previous payload stays in place.
            LogClass.LogToView(new Object() {}, "Exception: " + e);
        }
    }

    /**
     * Copies the header fields but not Direction, AdditionalData, Rgsp, Id, State or Hosp, which
     * must be set separately.
     */
    public void setBaseDataFromMesage(IntegrationMessage im){
        this.SmpCode = im.SmpCode;
        this.BrigadeNumber = im.BrigadeNumber;
        this.DayNumber = im.DayNumber;
        this.YearNumber = im.YearNumber;
        this.CallDateTime = im.CallDateTime;
        this.SystemCode = im.SystemCode;
        this.MessageDateTime = im.MessageDateTime;
    }

}
