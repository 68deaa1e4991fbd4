package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A diagnosis group a rule applies to; its fields are not read by the app.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MkbGroup {
}
