/*
 * Holds one reviewer's identity as plain mutable fields and builds display names from them.
 * setByFRMREmployee copies the id, the name parts and the load time from an employee of the
 * Employees package. It then derives FullName and resets both arrays to empty. getFIO rebuilds a
 * shorter name from the same parts on each call. Birthday and Gender start null and that copy does
 * not fill them, so they stay null unless set directly.
 */
package com.ixretix.adis.SEMD.Reviewers;

public class Employee {
    String employeeId;
    String name;
    String surname;
    String thirdname;
    String Birthday = null;
    String whenLoaded;
    String Gender = null;
    String FullName;
    String[] Participants;
    String[] StaffSigners;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getThirdname() {
        return thirdname;
    }

    public void setThirdname(String thirdname) {
        this.thirdname = thirdname;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getWhenLoaded() {
        return whenLoaded;
    }

    public void setWhenLoaded(String whenLoaded) {
        this.whenLoaded = whenLoaded;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String[] getParticipants() {
        return Participants;
    }

    public void setParticipants(String[] participants) {
        Participants = participants;
    }

    public String[] getStaffSigners() {
        return StaffSigners;
    }

    public void setStaffSigners(String[] staffSigners) {
        StaffSigners = staffSigners;
    }

    /**
     * Joins surname and name, and adds thirdname only when it is non-null and non-empty. For
     * example, surname S, name N and thirdname "" give "S N"; with thirdname T it gives "S N T". A
     * null surname or name prints as "null" through String.format.
     */
    public String getFIO(){
        String res;
        if (this.thirdname == null || this.thirdname.isEmpty())
            res = String.format("%s %s",surname, name);
        else
            res = String.format("%s %s %s",surname, name, thirdname);
        return res;
    }

    /**
     * The name parts must be assigned before the FullName branch, because that branch reads the
     * fields rather than the argument.
     */
    public void setByFRMREmployee(com.ixretix.adis.SEMD.Employees.Employee employee){
        this.setEmployeeId(employee.getId());
        this.setName(employee.getName());
        this.setThirdname(employee.getThirdname());
        this.setSurname(employee.getSurname());
        this.setWhenLoaded(employee.getWhenLoaded());
        // FullName takes getFIO's shape with " от" appended. For example, S, N and an empty
        // thirdname give "S N от".
        if (this.thirdname == null || this.thirdname.isEmpty()){
            this.setFullName(String.format("%s %s от", this.surname, this.name));
        } else {
            this.setFullName(String.format("%s %s %s от",
                    this.surname, this.name, this.thirdname));
        }
        // Replaces both arrays with fresh empty ones, so anything set earlier is dropped.
        this.setParticipants(new String[]{});
        this.setStaffSigners(new String[]{});
    }
}
