/*
 * Persists one record through Realm as a RealmObject keyed by a unique string id, with a name, the
 * rajon_rgsp and global_id strings, and latitude and longitude as doubles; callers fill it only
 * through the paired getters and setters.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Hosp extends RealmObject {
    @PrimaryKey
    String id;
    String name;
    String rajon_rgsp;
    double latitude;
    double longitude;
    String global_id;

    /**
     * Realm needs this public no-argument constructor; it also starts each string as empty rather
     * than null, while latitude and longitude start at 0, a value a real coordinate can also have.
     */
    public Hosp() {
        this.id = "";
        this.name = "";
        this.rajon_rgsp = "";
        this.latitude = 0;
        this.longitude = 0;
        this.global_id = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRajon_rgsp() {
        return rajon_rgsp;
    }

    public void setRajon_rgsp(String rajon_rgsp) {
        this.rajon_rgsp = rajon_rgsp;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getGlobal_id() {
        return global_id;
    }

    public void setGlobal_id(String global_id) {
        this.global_id = global_id;
    }
}
