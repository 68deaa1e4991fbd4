/*
 * Realm model for one medicament keyed by the string id, storing name, type, caption, two id
 * strings, a sum, an injection type and a RealmList of Submedicament rows. getArray turns that
 * nested list into plain SubMedicament objects from the medical_list package, building one new
 * object per row in list order. The other members are bare accessors.
 */
package com.ixretix.adis.database.model;

import com.ixretix.adis.medical_list.SubMedicament;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Medicament extends RealmObject {

    @PrimaryKey
    String id;
    String medicament_name;             //!< название препарата
    int medicament_type;                //!< тип препарата
    String medicament_caption;
    String medicament_globalid;         //!< глобальный ID препарата
    String medicament_id;               //!< ID препарата
    /**
     * Boxed Double, so a caller can store null through the setter even though the constructor
     * starts it at 0.0.
     */
    Double medicament_sum;
    String injection_type;
    /**
     * Not set by the constructor: on an unmanaged object it stays null until setSubmedicaments
     * runs, while Realm supplies a list for a managed one.
     */
    RealmList<Submedicament> submedicaments;


    public Medicament() {
        this.id = "";
        this.medicament_name = "";
        this.medicament_type = 0;
        this.medicament_caption = "";
        this.medicament_globalid = "";
        this.medicament_id = "";
        this.medicament_sum = 0.;
        this.injection_type = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicament_name() {
        return medicament_name;
    }

    public void setMedicament_name(String medicament_name) {
        this.medicament_name = medicament_name;
    }

    public int getMedicament_type() {
        return medicament_type;
    }

    public void setMedicament_type(int medicament_type) {
        this.medicament_type = medicament_type;
    }

    public String getMedicament_caption() {
        return medicament_caption;
    }

    public void setMedicament_caption(String medicament_caption) {
        this.medicament_caption = medicament_caption;
    }

    public String getMedicament_globalid() {
        return medicament_globalid;
    }

    public void setMedicament_globalid(String medicament_globalid) {
        this.medicament_globalid = medicament_globalid;
    }

    public String getMedicament_id() {
        return medicament_id;
    }

    public void setMedicament_id(String medicament_id) {
        this.medicament_id = medicament_id;
    }

    public Double getMedicament_sum() {
        return medicament_sum;
    }

    public void setMedicament_sum(Double medicament_sum) {
        this.medicament_sum = medicament_sum;
    }

    public String getInjection_type() {
        return injection_type;
    }

    public void setInjection_type(String injection_type) {
        this.injection_type = injection_type;
    }

    public RealmList<Submedicament> getSubmedicaments() {
        return submedicaments;
    }

    public void setSubmedicaments(RealmList<Submedicament> submedicaments) {
        this.submedicaments = submedicaments;
    }

    /**
     * Copies each Submedicament into a new SubMedicament, keeping list order; an empty list gives
     * an empty result, and a null list, as on an unmanaged object never given one, makes the loop
     * throw NullPointerException.
     */
    public List<SubMedicament> getArray() {
        // The local name shadows the field; the result is a fresh ArrayList, so adding to or
        // removing from it leaves the stored RealmList unchanged.
        List<SubMedicament> submedicaments = new ArrayList<>();
            for(Submedicament m : getSubmedicaments()) {
                // The two class names differ only by the capital M. Submedicament is the Realm
                // model, and SubMedicament comes from com.ixretix.adis.medical_list.
                SubMedicament submedicament = new SubMedicament(m.getSubmedicament_name(),
                        m.getSubmedicament_id(),
                        m.getSubmedicament_sum(),
                        m.getSubmedicament_id(),
                        m.getSubmedicament_globalid());
                submedicaments.add(submedicament);

        }
        return submedicaments;
    }
}
