/*
 * Describes bleeding as a presence flag, a text type and nested tourniquet data.
 */
package com.ixretix.adis.Integration.Informator2.InformatorData.PatientData;

public class Bleeding {
    public boolean presence = false;
    public String type = null;
    public ArterialTourniquet arterialTourniquet = new ArterialTourniquet();

    public Bleeding copy() {
        Bleeding newVal = new Bleeding();
        newVal.presence = this.presence;
        newVal.type = this.type;
        // The copy shares the same ArterialTourniquet object, so a change made through one
        // instance shows in the other.
        newVal.arterialTourniquet = this.arterialTourniquet;
        return newVal;
    }
}
