/*
 * Records whether an arterial tourniquet is present and its application time, which Jackson reads
 * and writes with no zone or offset.
 */
package com.ixretix.adis.Integration.Informator;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

public class ArterialTourniquet {
    public boolean presence = false;

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss")
    public LocalDateTime applicationTime = null;
}
