/*
 * Realm model keyed by a string kod with a name; its constructor sets both to empty strings, so a
 * freshly built object returns empty strings rather than null from either getter.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Izvsn extends RealmObject {
    @PrimaryKey
    String kod;
    String name;

    public Izvsn() {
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
