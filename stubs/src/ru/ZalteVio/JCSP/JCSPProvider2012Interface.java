/*
 * Stand-in of the CSP SDK's marker for classes that work with GOST R 34.10-2012 keys.
 */
package ru.ZalteVio.JCSP;

public interface JCSPProvider2012Interface {
}
