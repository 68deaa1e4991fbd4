/*
 * Stand-in of the ACSP content provider contract interface (the content-provider digest receiver implements it).
 */
package ru.alrotia.ACSP.tools.common;

public interface IACSPContentProvider {
}
