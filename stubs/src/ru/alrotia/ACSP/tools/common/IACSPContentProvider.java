package ru.alrotia.ACSP.tools.common;

/** Stand-in of the ACSP content provider contract interface (the content-provider digest receiver implements it). */
public interface IACSPContentProvider {
}
