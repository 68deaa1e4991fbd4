package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm table of districts (rgsp), keyed by rgsp_id. Fields as in databaseMigration.
 */
public class Rajon extends RealmObject {

    @PrimaryKey String rgsp_id;
    String rgsp_name;

    public String getRgsp_id() {
        return rgsp_id;
    }

    public void setRgsp_id(String rgsp_id) {
        this.rgsp_id = rgsp_id;
    }

    public String getRgsp_name() {
        return rgsp_name;
    }

    public void setRgsp_name(String rgsp_name) {
        this.rgsp_name = rgsp_name;
    }
}
