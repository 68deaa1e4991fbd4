/*
 * Flat patient report that Jackson maps field by field. JsonProperty keeps the short upper-case
 * keys such as SSMP and NUMV. DPRM uses a fixed pattern with no offset. The nested IFA, venous
 * access and bleeding objects start non-null, so a reader never has to null-check them after
 * default construction. messageId and messageValue are left out of the output whenever they are
 * null.
 */
package com.ixretix.adis.Integration.Informator;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDateTime;

public class InformatorData {
    @JsonProperty("SSMP")
    public int SSMP;
    @JsonProperty("TEAM")
    public int TEAM;
    public int startDisease;
    /**
     * Primitive ints cannot be null, so a key missing from the input reads as 0 here, the same as
     * an explicit 0.
     */
    @JsonProperty("NUMV")
    public int NUMV = 0;
    @JsonProperty("NGOD")
    public int NGOD = 0;
    @JsonProperty("DPRM")
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    public LocalDateTime DPRM = null;
    @JsonProperty("VOZR")
    public String VOZR = null;// unknown-4, упакован, взрослый, ребенок

    public String consciousness = null;// сознание в сознании, без сознания, по Глазго

    /**
     * Kept as a single string in systolic/diastolic form rather than as two numbers, so any
     * parsing is left to the consumer.
     */
    public String bloodPressure = null;// 0/0
    public int heartRate = 0;
    public int respirationRate = 0;
    /**
     * This is the only double among the vital signs, so a fractional reading such as 36.6 survives
     * the round trip while the others are whole numbers.
     */
    public double temreture = 0;
    public int spO2 = 0;
    /**
     * Without JsonProperty the field names vAS and lAMS would become the JSON keys, so the
     * annotations fix them as VAS, LAMS and mRS.
     */
    @JsonProperty("VAS")
    public int vAS = 0;
    @JsonProperty("LAMS")
    public int lAMS = 0;
    @JsonProperty("mRS")
    public int mRS = 0;
    public int glucometry = 0;
    public boolean pregnant = false;
    public boolean convulsions = false;
    public boolean stenosis = false;
    public boolean oxygenSupport = false;
    @JsonProperty("IFA")
    public IFA iFA = new IFA();
    public VenousAccess venousAccess = new VenousAccess();
    public Bleeding bleeding = new Bleeding();
    // для сообщений при подтверждении жалоб
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public Integer messageId = null;//идентификатор сообщения для больницы
    /**
     * NON_NULL applies to each field on its own, so either field can be sent without the other.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String messageValue = null; //текст сообщения

}
