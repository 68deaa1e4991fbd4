/*
 * Holds an outgoing message payload that Jackson turns into JSON: organization id, message type
 * and text, sender phone, a consultation diagnosis and nested patient readings. copy() returns a
 * new instance whose PatientData is duplicated through its own copy(), so edits to the copy's
 * patient data do not reach the source.
 */
package com.ixretix.adis.Integration.Informator2.InformatorData;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixretix.adis.Integration.Informator2.AdditionalData;
import com.ixretix.adis.Integration.Informator2.InformatorData.PatientData.PatientData;

public class InformatorDataMy implements AdditionalData {
    public String OrganizationOid;
    public int MessageType; //Тип сообщения. enum1. 0 – текстовое сообщение, 1 – служебное сообщение.
    public String MessageText; //Текст сообщения.
    public String PhoneNumber; //Номер телефона отправителя(бригады).
    /**
     * Jackson skips Hosp and Rgsp both when writing and reading JSON, so they exist only in
     * memory.
     */
    @JsonIgnore
    public String Hosp;
    @JsonIgnore
    public String Rgsp;
    /* Поле для в/д в СМП */
    public String ConsultationDiagnosis;

    public PatientData PatientData = new PatientData();

    public InformatorDataMy copy() {
        InformatorDataMy newVal = new InformatorDataMy();
        newVal.MessageType = this.MessageType;
        newVal.MessageText = this.MessageText;
        newVal.PhoneNumber = this.PhoneNumber;
        newVal.OrganizationOid = this.OrganizationOid;
        newVal.Hosp = this.Hosp;
        newVal.Rgsp = this.Rgsp;
        newVal.ConsultationDiagnosis = this.ConsultationDiagnosis;
        newVal.PatientData = this.PatientData == null ? null : this.PatientData.copy();
        return newVal;
    }
}
