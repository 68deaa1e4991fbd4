/*
 * Bleeding presence and type, with a tourniquet record created eagerly so that it is non-null by
 * default.
 */
package com.ixretix.adis.Integration.Informator;

public class Bleeding {
    public boolean presence = false;
    public String type = null;
    public ArterialTourniquet arterialTourniquet = new ArterialTourniquet();
}
