/*
 * Realm model holding a primary-key kod and a name, both public; unlike its neighbours its
 * constructor sets nothing, so both start null until assigned.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Info3 extends RealmObject {
    @PrimaryKey
    public String kod;
    public String name;

    public Info3() {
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
