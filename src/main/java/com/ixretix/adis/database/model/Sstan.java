package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm table of substations, keyed by kod. Fields as in databaseMigration.
 */
public class Sstan extends RealmObject {

    @PrimaryKey String kod;
    String rj;
    String city;
    String ulic;
    String dom;
    String sect;

    public String getKod() {
        return kod;
    }

    public void setKod(String kod) {
        this.kod = kod;
    }

    public String getRj() {
        return rj;
    }

    public void setRj(String rj) {
        this.rj = rj;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUlic() {
        return ulic;
    }

    public void setUlic(String ulic) {
        this.ulic = ulic;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getSect() {
        return sect;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }
}
