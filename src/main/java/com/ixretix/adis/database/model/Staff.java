package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm table of staff members, keyed by kod. Fields as in databaseMigration.
 */
public class Staff extends RealmObject {

    @PrimaryKey String kod;
    String name;
    String info;
    String passchecksum;
    String functions;
    String date;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPasschecksum() {
        return passchecksum;
    }

    public void setPasschecksum(String passchecksum) {
        this.passchecksum = passchecksum;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
