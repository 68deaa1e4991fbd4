package com.ixretix.adis.database.model;

import com.ixretix.adis.medical_list.SubMedicament;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The locally added medicament patterns: the same columns as Medicament (see databaseMigration), filled from
 * the JSON of DatabaseManager.addMedicamentPatternLocal.
 */
public class MedicamentLocal extends RealmObject {

    @PrimaryKey
    String id;
    String medicament_name;
    int medicament_type;
    String medicament_caption;
    String medicament_globalid;
    String medicament_id;
    Double medicament_sum;
    String injection_type;
    RealmList<Submedicament> submedicaments;

    public MedicamentLocal() {
        this.id = "";
        this.medicament_name = "";
        this.medicament_type = 0;
        this.medicament_caption = "";
        this.medicament_globalid = "";
        this.medicament_id = "";
        this.medicament_sum = 0.;
        this.injection_type = "";
    }

    public String getMedicament_name() {
        return medicament_name;
    }

    public String getMedicament_caption() {
        return medicament_caption;
    }

    public String getMedicament_dlobalid() {
        return medicament_globalid;
    }

    public String getId() {
        return id;
    }

    public String getMedicament_id() {
        return medicament_id;
    }

    public Double getMedicament_sum() {
        return medicament_sum;
    }

    public String getInjection_type() {
        return injection_type;
    }

    public List<SubMedicament> getArray() {
        List<SubMedicament> list = new ArrayList<>();
        if (submedicaments != null) {
            for (Submedicament m : submedicaments) {
                list.add(new SubMedicament(m.getSubmedicament_name(),
                        m.getSubmedicament_id(),
                        m.getSubmedicament_sum(),
                        m.getSubmedicament_id(),
                        m.getSubmedicament_globalid()));
            }
        }
        return list;
    }
}
