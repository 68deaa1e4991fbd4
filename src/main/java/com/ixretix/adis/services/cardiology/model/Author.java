package com.ixretix.adis.services.cardiology.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Author of a conclusion (the cardiologist), as the cardiology service sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Author {
    private String surname;
    private String firstName;
    private String patronymic;

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }
}
