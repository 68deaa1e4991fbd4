/*
 * Realm model pairing a unique string kod, used as primary key, with a name; the constructor
 * starts both as empty strings, so neither reads back as null before a setter runs.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HospBedProfil extends RealmObject {
    @PrimaryKey
    String kod;
    String name;

    public HospBedProfil() {
        this.kod = "";
        this.name = "";
    }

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
