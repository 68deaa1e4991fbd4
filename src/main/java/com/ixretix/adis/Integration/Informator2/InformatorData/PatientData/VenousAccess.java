/*
 * Records whether venous access is present and a list of method names; copy() shares that list
 * with the source instead of duplicating it.
 */
package com.ixretix.adis.Integration.Informator2.InformatorData.PatientData;

import java.util.ArrayList;

public class VenousAccess {
    public boolean presence = false;
    public ArrayList<String> method = null;

    public VenousAccess copy() {
        VenousAccess newVal = new VenousAccess();
        newVal.presence = this.presence;
        newVal.method = this.method;
        return newVal;
    }
}
