/*
 * Describes one employee at one workplace: the ids, the medical organization and structural group,
 * employment type, specialization and card id, plus a nested Reviewers Employee. setDataByEmployee
 * copies these from an Employees-package employee and a Workplace, then composes two display
 * strings from the copied values. The two setEmployee overloads differ. One stores the given
 * Reviewers Employee as is. The other fills the held Employee from an Employees-package employee,
 * creating it first if needed.
 */
package com.ixretix.adis.SEMD.Reviewers;

import com.ixretix.adis.SEMD.Employees.Workplace;

public class Participant {
    String Id;
    String EmployeeId;
    /**
     * The field shares its name with its type. Java resolves the name by context, so "new
     * Employee()" below still builds the Reviewers type.
     */
    Employee Employee;
    int employeeRole;
    String medOrgOID;
    String medOrgName;
    String structGroupOID;
    String structGroupName;
    String employmentType;

    /**
     * An int that defaults to 0 until set, and that 0 then shows at the start of
     * SpecializationDisplay.
     */
    int specializationId;
    String specialization;
    String SpecializationDisplay;
    String SpecializationInfo;
    String cardId;

    public int getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(int employeeRole) {
        this.employeeRole = employeeRole;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public Employee getEmployee() {
        return Employee;
    }

    public void setEmployee(Employee employee) {
        Employee = employee;
    }
    /**
     * Reuses an Employee already held instead of replacing it. If that object came from the other
     * overload, it is overwritten in place, and any other holder of the same object sees the
     * change.
     */
    public void setEmployee(com.ixretix.adis.SEMD.Employees.Employee employee) {
        if (this.Employee == null){
            this.Employee = new Employee();
        }
        this.Employee.setByFRMREmployee(employee);
    }

    public String getMedOrgOID() {
        return medOrgOID;
    }

    public void setMedOrgOID(String medOrgOID) {
        this.medOrgOID = medOrgOID;
    }


    public String getMedOrgName() {
        return medOrgName;
    }

    public void setMedOrgName(String medOrgName) {
        this.medOrgName = medOrgName;
    }

    public String getStructGroupOID() {
        return structGroupOID;
    }

    public void setStructGroupOID(String structGroupOID) {
        this.structGroupOID = structGroupOID;
    }

    public String getStructGroupName() {
        return structGroupName;
    }

    public void setStructGroupName(String structGroupName) {
        this.structGroupName = structGroupName;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public int getSpecializationId() {
        return specializationId;
    }

    public void setSpecializationId(int specializationId) {
        this.specializationId = specializationId;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getSpecializationDisplay() {
        return SpecializationDisplay;
    }

    public void setSpecializationDisplay(String specializationDisplay) {
        SpecializationDisplay = specializationDisplay;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSpecializationInfo() {
        return SpecializationInfo;
    }

    public void setSpecializationInfo(String specializationInfo) {
        SpecializationInfo = specializationInfo;
    }

    /**
     * All fields are set first and both strings are built afterwards from the getters. Moving the
     * format calls above the setters would put old or default values into them.
     */
    public void setDataByEmployee(com.ixretix.adis.SEMD.Employees.Employee employee,
                                  Workplace workplace) {
        this.setId(workplace.getId());
        this.setEmployeeId(employee.getId());
        this.setEmployee(employee);
        this.setMedOrgOID(workplace.getMedOrgOID());
        this.setStructGroupOID(workplace.getStructGroupOID());
        this.setStructGroupName(workplace.getStructGroupName());
        this.setMedOrgName(workplace.getMedOrgName());
        this.setEmploymentType(workplace.getEmploymentType());
        this.setSpecialization(workplace.getSpecialization());
        this.setSpecializationId(workplace.getSpecializationId());
        this.setCardId(workplace.getCardId());
        // For example, id 27, specialization X and employment type T give "27 X (T)". Null strings
        // print as "null".
        this.setSpecializationDisplay(String.format("%d %s (%s)",
                this.getSpecializationId(),
                this.getSpecialization(),
                this.getEmploymentType()));
        // For example, specialization X, type T, group OID G and group name N give "X (T),
        // подразделение (G/N)".
        this.setSpecializationInfo(String.format("%s (%s), подразделение (%s/%s)",
                this.getSpecialization(),
                this.getEmploymentType(),
                this.getStructGroupOID(),
                this.getStructGroupName()));
    }

}
