package com.ixretix.adis.SEMD.Reviewers;

/**
 * One employee of reviewers.json, the EmployeesJson the SEMD generator gets: the participant's person and
 * workplace with the role the employee has in the document.
 */
public class ReviewerSEMD {
    int employeeRole;
    String employeeId;
    String cardId;
    String surname;
    String name;
    String thirdname;
    String fullName;
    String medOrgOID;
    String medOrgName;
    String structGroupOID;
    String structGroupName;
    String employmentType;
    int specializationId;
    String specialization;

    public void initFromParticipant(Participant participant, int employeeRole) {
        this.employeeRole = employeeRole;
        this.employeeId = participant.getEmployeeId();
        this.cardId = participant.getCardId();
        Employee employee = participant.getEmployee();
        if (employee != null) {
            this.surname = employee.getSurname();
            this.name = employee.getName();
            this.thirdname = employee.getThirdname();
            this.fullName = employee.getFullName();
        }
        this.medOrgOID = participant.getMedOrgOID();
        this.medOrgName = participant.getMedOrgName();
        this.structGroupOID = participant.getStructGroupOID();
        this.structGroupName = participant.getStructGroupName();
        this.employmentType = participant.getEmploymentType();
        this.specializationId = participant.getSpecializationId();
        this.specialization = participant.getSpecialization();
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
