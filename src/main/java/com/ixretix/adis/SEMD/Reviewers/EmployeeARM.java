/*
 * Groups one staff member's participants, one per workplace, together with organization, staff
 * number, display text and role fields. setByEmployees turns each workplace of an Employees object
 * into a Participant, fills it from that object's employee and the workplace, and appends it to
 * participants. selectedParticipant is only stored and returned here; nothing in this class links
 * it to the list.
 */
package com.ixretix.adis.SEMD.Reviewers;

import com.ixretix.adis.SEMD.Employees.Employees;
import com.ixretix.adis.SEMD.Employees.Workplace;

import java.util.ArrayList;
import java.util.List;

public class EmployeeARM {
    String organization;
    String staffNumber;
    String staffId;
    String display;
    /**
     * The list starts empty and setByEmployees appends to it, so a second call leaves each
     * workplace's participant twice. After setParticipants, later appends modify the caller's
     * list.
     */
    List<Participant> participants = new ArrayList<>();
    int employeeRole;

    Participant selectedParticipant;

    public int getEmployeeRole() {
        return employeeRole;
    }

    public void setEmployeeRole(int employeeRole) {
        this.employeeRole = employeeRole;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Participant getSelectedParticipant() {
        return selectedParticipant;
    }

    public void setSelectedParticipant(Participant selectedParticipant) {
        this.selectedParticipant = selectedParticipant;
    }

    /**
     * Builds participants in the order getWorkplaces returns them. Each is a new Participant, so
     * each builds its own Reviewers Employee copy from the same employee.
     */
    public void setByEmployees(Employees employees) {
        for (Workplace workplace : employees.getWorkplaces()) {
            Participant participant = new Participant();
            participant.setDataByEmployee(employees.employee,
                    workplace);
            this.participants.add(participant);
        }
    }
}
