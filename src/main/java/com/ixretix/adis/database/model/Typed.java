/*
 * Realm-persisted record with primary key kod, a name and a global_id, all empty strings after the
 * no-argument constructor that Realm calls. The accessors read and write the fields directly.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Typed extends RealmObject
{
    @PrimaryKey
    String kod;
    String name;
    String global_id;

    public Typed()
    {
        kod= "";
        name= "";
        global_id= "";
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

    public  String getGlobal_id() {
        return this.global_id;
    }

    public  void setGlobal_id(String global_id) {
        this.global_id= global_id;
    }
}
