package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A place of the search: the pickup point by coordinates, registration and residence by address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationPoint {
    @JsonProperty("latitude")
    private Double latitude;
    @JsonProperty("longitude")
    private Double longitude;
    @JsonProperty("city")
    private String city;
    @JsonProperty("street")
    private String street;
    @JsonProperty("house")
    private String house;
}
