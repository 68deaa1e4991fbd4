/*
 * Stores one diagnosis entry as a Realm-persisted record keyed by its kod string, with name, type,
 * mkb and group number and name held as plain strings behind simple accessors.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Diagn extends RealmObject {

    /**
     * kod is the primary key, so no two stored entries share a kod. Every field is a public String
     * that starts as null.
     */
    @PrimaryKey public String kod;
    public String name;
    public String type;
    public String mkb;
    public String g_numb;
    public String g_name;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMkb() {
        return mkb;
    }

    public void setMkb(String mkb) {
        this.mkb = mkb;
    }

    public String getG_numb() {
        return g_numb;
    }

    public void setG_numb(String g_numb) {
        this.g_numb = g_numb;
    }

    public String getG_name() {
        return g_name;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }
}
