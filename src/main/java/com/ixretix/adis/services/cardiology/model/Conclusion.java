package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A conclusion on a cardiogram: its authors and the recommendation text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Conclusion {
    private List<Author> authors;
    private String recommendation;

    public List<Author> getAuthors() {
        return authors;
    }

    public void setAuthors(List<Author> authors) {
        this.authors = authors;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }
}
