/*
 * Records whether an arterial tourniquet is present and when it was applied; Jackson parses
 * applicationTime through DateTimeDeserializer, and it stays null until set.
 */
package com.ixretix.adis.Integration.Informator2.InformatorData.PatientData;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.DateTimeDeserializer;

import java.time.OffsetDateTime;

public class ArterialTourniquet {
    public boolean presence = false;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public OffsetDateTime applicationTime = null;
}
