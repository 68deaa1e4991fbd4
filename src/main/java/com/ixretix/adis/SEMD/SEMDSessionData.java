/*
 * Holds the values of one session: token, user_snils, the chosen Workplace, the author's
 * EmployeeARM and staff id, ssmpId, username, armId and password. Every field is public and also
 * has a getter and setter that read or write it directly, so both routes see the same state.
 */
package com.ixretix.adis.SEMD;

import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;

public class SEMDSessionData {
    /**
     * String fields with an initializer start as empty strings. user_workplaces,
     * author_EmployeeARM and author_staffId start as null until set.
     */
    public String token = "";
    public String user_snils = "";
    public Workplace user_workplaces;
    public EmployeeARM author_EmployeeARM;
    public String author_staffId;
    public String ssmpId = "";
    public String username = "";
    public String armId = "";
    public String password = "";

    /**
     * Leaves every field at its declared default for the setters to fill.
     */
    public SEMDSessionData() {
    }

    /**
     * Sets only these four fields. ssmpId, username, armId and password stay empty, and
     * author_EmployeeARM stays null.
     */
    public SEMDSessionData(String token, String user_snils, Workplace user_workplaces, String author_staffId) {
        this.token = token;
        this.user_snils = user_snils;
        this.user_workplaces = user_workplaces;
        this.author_staffId = author_staffId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_snils() {
        return user_snils;
    }

    public void setUser_snils(String user_snils) {
        this.user_snils = user_snils;
    }

    public Workplace getUser_workplaces() {
        return user_workplaces;
    }

    public void setUser_workplaces(Workplace user_workplaces) {
        this.user_workplaces = user_workplaces;
    }

    public EmployeeARM getAuthor_EmployeeARM() {
        return author_EmployeeARM;
    }

    public void setAuthor_EmployeeARM(EmployeeARM author_EmployeeARM) {
        this.author_EmployeeARM = author_EmployeeARM;
    }

    public String getAuthor_staffId() {
        return author_staffId;
    }

    public void setAuthor_staffId(String author_staffId) {
        this.author_staffId = author_staffId;
    }

    public String getSsmpId() {
        return ssmpId;
    }

    public void setSsmpId(String ssmpId) {
        this.ssmpId = ssmpId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getArmId() {
        return armId;
    }

    public void setArmId(String armId) {
        this.armId = armId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
