/*
 * Stand-in of the CSP SDK's marker interface IBioRndStatistics of the bio-random views.
 */
package ru.ZalteVio.JCSP.tools.common.window.elements;

public interface IBioRndStatistics {
}
