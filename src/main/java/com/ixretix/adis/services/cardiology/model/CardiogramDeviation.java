package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One deviation of a cardiogram characterization; none of its fields is read, unknown ones are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardiogramDeviation {
}
