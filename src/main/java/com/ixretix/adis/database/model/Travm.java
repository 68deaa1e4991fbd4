/*
 * Realm-persisted pair of a primary key kod and a name. Both default to empty strings, so a new
 * instance holds no nulls.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Travm extends RealmObject
{
    @PrimaryKey
    String kod;
    String name;

    public Travm()
    {
        kod= "";
        name= "";
    }

    public  String getKod() {
        return this.kod;
    }

    public  void setKod(String kod) {
        this.kod= kod;
    }

    public  String getName() {
        return this.name;
    }

    public  void setName(String name) {
        this.name= name;
    }
}
