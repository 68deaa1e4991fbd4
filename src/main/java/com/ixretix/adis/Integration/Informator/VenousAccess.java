/*
 * Venous access presence flag and method list; method stays null until a list is assigned.
 */
package com.ixretix.adis.Integration.Informator;

import java.util.ArrayList;

public class VenousAccess {
    public boolean presence = false;
    public ArrayList<String> method = null;
}
