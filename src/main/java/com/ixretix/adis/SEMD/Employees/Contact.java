/*
 * Plain data holder for one contact record of an employee, with every field kept as a String
 * behind getters and setters; Employees keeps a list of these beside the employee's workplaces.
 */
package com.ixretix.adis.SEMD.Employees;

public class Contact {
    /**
     * Free-form contact value; nothing here checks its format against type.
     */
    private String contactString;
    private String employeeId;
    private String id;
    private String type;
    private String whenLoaded;

    public String getId() {
        return id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getContactString() {
        return contactString;
    }

    public String getType() {
        return type;
    }

    public String getWhenLoaded() {
        return whenLoaded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setContactString(String contactString) {
        this.contactString = contactString;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhenLoaded(String whenLoaded) {
        this.whenLoaded = whenLoaded;
    }
}
