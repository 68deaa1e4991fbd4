/*
 * Groups one employee with that employee's contacts and workplaces and works on the workplace
 * list: filterWorkplaces copies it without duplicates, setGuids gives each workplace a random UUID
 * id, and getWorkplaceById finds one by that id, so ids must be assigned before lookups.
 */
package com.ixretix.adis.SEMD.Employees;

import com.ixretix.adis.LogClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class Employees {
    public Employee employee;
    public List<Contact> contacts;
    public List<Workplace> workplaces;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

    public List<Workplace> getWorkplaces() {
        return workplaces;
    }

    public void setWorkplaces(List<Workplace> workplaces) {
        this.workplaces = workplaces;
    }

    /**
     * Returns a new list that keeps the first workplace of each group sharing medOrgOID,
     * specializationId, structGroupOID and cardId, and leaves the source list unchanged; for
     * example [A, B, A2], where A2 matches A on all four, gives [A, B].
     */
    public List<Workplace> filterWorkplaces(){
        List<Workplace> workplacesList = new ArrayList<Workplace>();
        if(workplaces.size()>0) {
            workplacesList.add(workplaces.get(0));
            for (int i = 0; i < workplaces.size(); i++) {
                Workplace workplace1 = workplaces.get(i);
                boolean simples = false;
                for (int j = 0; j < workplacesList.size(); j++) {
                    Workplace workplace2 = workplacesList.get(j);
                    // medOrgOID and structGroupOID must be non-null on each element because equals
                    // is called on them, while cardId goes through Objects.equals, so two null
                    // card ids count as equal.
                    if( workplace1.getMedOrgOID().equals(workplace2.getMedOrgOID()) &&
                        workplace1.getSpecializationId() == workplace2.getSpecializationId() &&
                        workplace1.getStructGroupOID().equals(workplace2.getStructGroupOID()) &&
                        Objects.equals(workplace1.getCardId(), workplace2.getCardId())
                    ){
                        simples = true;
                        LogClass.LogToView2(new Object() {
                        }, "всё совпало");
                    } else {
                        LogClass.LogToView2(new Object() {
                        }, "что-то не совпало");
                    }
                }
                if(simples == false){
                    workplacesList.add(workplace1);
                }
            }
        }
        return workplacesList;
    }

    public void setGuids(){
        UUID uuid;
        for(Workplace workplace: workplaces){
            uuid = UUID.randomUUID();
            workplace.setId(uuid.toString());
        }
    }

    /**
     * Scans the whole list without stopping, so with repeated ids the last match wins, and it
     * returns null when no id equals the argument.
     */
    public Workplace getWorkplaceById(String id){
        Workplace workplaceRight=null;
        for(Workplace workplace: workplaces){
            if(workplace.getId().equals(id)){
                workplaceRight = workplace;
            }
        }
        return workplaceRight;
    }
}
