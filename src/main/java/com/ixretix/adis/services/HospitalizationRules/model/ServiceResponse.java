package com.ixretix.adis.services.HospitalizationRules.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The "content" of the rules search answer: the rules found and the location they were matched for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceResponse {
    @JsonProperty("rules")
    private List<Rule> rules;
    @JsonProperty("location")
    private Location location;

    public List<Rule> getRules() {
        return rules;
    }

    public Location getLocation() {
        return location;
    }
}
