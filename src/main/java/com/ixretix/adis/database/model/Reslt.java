package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm table of call results, keyed by kod. hosp_flag 1 marks a result with hospitalisation. Fields as in databaseMigration.
 */
public class Reslt extends RealmObject {

    @PrimaryKey String kod;
    String name;
    int hosp_flag;
    String global_id;

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHosp_flag() {
        return hosp_flag;
    }

    public void setHosp_flag(int hosp_flag) {
        this.hosp_flag = hosp_flag;
    }

    public String getGlobal_id() {
        return global_id;
    }

    public void setGlobal_id(String global_id) {
        this.global_id = global_id;
    }
}
