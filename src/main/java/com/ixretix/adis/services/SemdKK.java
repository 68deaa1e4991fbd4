/*
 * Holds one document record's id and metadata and exposes its kind code, creation date and
 * department name; getName turns the numeric kind code into a name through the application's kind
 * lookup.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.MyApplication;

public class SemdKK {
    String amdId = "";
    Metadata metadata;

    public String getKind(){
        // metadata and its kind must be set before these getters run, or they throw
        // NullPointerException.
        return String.valueOf(metadata.kind.code);
    }

    public String getName(){
        return MyApplication.kindconverter.getNameFromKind(metadata.kind.code);
    }

    public String getID(){
        return amdId;
    }

    public String creationDate(){
        return metadata.creationDate;
    }

    public String MO(){
        return metadata.department.name;
    }

    class Metadata{
        Department department;
        Kind kind;
        int region = 0;
        String documentNumber = "";
        String creationDate = "";
    }

    /**
     * Inside SemdKK, this nested Kind shadows the package-level services.Kind.
     */
    class Kind{
        String codingSystem = "";
        int code = 0;
    }

    class Department{
        String name = "";
        String oid = "";
    }
}
