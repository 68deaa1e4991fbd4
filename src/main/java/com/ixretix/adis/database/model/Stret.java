/*
 * Realm-persisted record type: each field becomes a stored column. The no-argument constructor
 * fills every string field with an empty string and every number with zero, so a new object starts
 * with no nulls. The getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package com.ixretix.adis.database.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Stret extends RealmObject
{
    /**
     * Primary key: Realm keeps at most one Stret for each kod value, so two new objects that keep
     * the default empty kod cannot both be stored as separate rows.
     */
    @PrimaryKey
    String kod;
    String title;
    String refs;
    String owner;
    int spr_id;
    String fias_id;
    String adis_id;
    String kladr_id;
    /**
     * Both coordinates default to 0, so an unset position cannot be told apart by value from a
     * real point at 0,0.
     */
    double latitude;
    double longitude;
    int rajon;

    /**
     * Realm needs a public no-argument constructor to create managed instances; it also sets the
     * defaults every new object starts from.
     */
    public Stret()
    {
        kod= "";
        title= "";
        refs= "";
        owner= "";
        spr_id= 0 ;
        fias_id= "";
        adis_id= "";
        kladr_id= "";
        latitude= 0;
        longitude=  0 ;
        rajon=  0;
    }

    public  String getKod() {
        return this.kod;
    }

    public  void setKod(String kod) {
        this.kod= kod;
    }

    public  String getTitle() {
        return this.title;
    }

    public  void setTitle(String title) {
        this.title= title;
    }

    public  String getRefs() {
        return this.refs;
    }

    public  void setRefs(String refs) {
        this.refs= refs;
    }

    public  String getOwner() {
        return this.owner;
    }

    public  void setOwner(String owner) {
        this.owner= owner;
    }

    public  int getRajon() {
        return this.rajon;
    }

    public  void setRajon(int rajon) {
        this.rajon= rajon;
    }

    public  String getFias_id() {
        return this.fias_id;
    }

    public  void setFias_id(String fias_id) {
        this.fias_id= fias_id;
    }

    public  String getAdis_id() {
        return this.adis_id;
    }

    public  void setAdis_id(String adis_id) {
        this.adis_id= adis_id;
    }

    public  String getKladr_id() {
        return this.kladr_id;
    }

    public  void setKladr_id(String kladr_id) {
        this.kladr_id= kladr_id;
    }


    public  double getLatitude() {
        return this.latitude;
    }

    public  void setLatitude(double latitude) {
        this.latitude= latitude;
    }


    public  double getLongitude() {
        return this.longitude;
    }

    public  void setLongitude(double longitude) {
        this.longitude= longitude;
    }


    public  int getSpr_id() {
        return this.spr_id;
    }

    public  void setSpr_id(int spr_id) {
        this.spr_id= spr_id;
    }

}
