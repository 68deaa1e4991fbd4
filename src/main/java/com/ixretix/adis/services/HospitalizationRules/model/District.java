package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A district a rule applies to; its fields are not read by the app.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class District {
}
