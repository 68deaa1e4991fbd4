package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm table of regions, keyed by kod. Fields as in databaseMigration.
 */
public class Region extends RealmObject {

    @PrimaryKey String kod;
    String name;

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
}
