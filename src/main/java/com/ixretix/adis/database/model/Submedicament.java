/*
 * Realm-persisted record in which every field is a String, including the id and the quantity, so
 * any arithmetic on them must parse the text first. Both constructors start from the same
 * defaults: empty strings, submedicament_id "0" and submedicament_sum "1".
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Submedicament extends RealmObject
{
    @PrimaryKey
    String id;
    String submedicament_globalid;
    String submedicament_id;
    String submedicament_name;
    /**
     * Quantity kept as text, with a default of "1" rather than "0".
     */
    String submedicament_sum;
    String submedicament_unit;

    public Submedicament()
    {
        this.id = "";
        this.submedicament_name = "";
        this.submedicament_globalid = "";
        this.submedicament_unit = "";
        this.submedicament_id = "0";
        this.submedicament_sum = "1";
    }

    /**
     * Sets the defaults first and then overwrites five of them with the arguments.
     * submedicament_globalid keeps its empty default, and a null argument replaces a default with
     * null.
     */
    public Submedicament(String id, String submedicament_id, String submedicament_name, String submedicament_unit, String submedicament_sum) {
        this.id = "";
        this.submedicament_name = "";
        this.submedicament_globalid = "";
        this.submedicament_unit = "";
        this.submedicament_id = "0";
        this.submedicament_sum = "1";

        // Arguments are stored exactly as given; nothing checks them for null, for number format
        // or for a duplicate primary key.
        this.id = id;
        this.submedicament_id = submedicament_id;
        this.submedicament_name = submedicament_name;
        this.submedicament_unit = submedicament_unit;
        this.submedicament_sum = submedicament_sum;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubmedicament_globalid() {
        return this.submedicament_globalid;
    }

    public void setSubmedicament_globalid(String submedicament_globalid) {
        this.submedicament_globalid = submedicament_globalid;
    }

    public String getSubmedicament_unit() {
        return this.submedicament_unit;
    }

    public void setSubmedicament_unit(String submedicament_unit) {
        this.submedicament_unit = submedicament_unit;
    }

    public String getSubmedicament_name() {
        return this.submedicament_name;
    }

    public void setSubmedicament_name(String submedicament_name) {
        this.submedicament_name = submedicament_name;
    }

    public String getSubmedicament_id() {
        return this.submedicament_id;
    }

    public void setSubmedicament_id(String submedicament_id) {
        this.submedicament_id = submedicament_id;
    }

    public String getSubmedicament_sum() {
        return this.submedicament_sum;
    }

    public void setSubmedicament_sum(String submedicament_sum) {
        this.submedicament_sum = submedicament_sum;
    }
}
