package ru.ZalteVio.JCSP.tools.common.window.elements;

/** Stand-in of the CSP SDK's marker interface IBioAnalysable of the bio-random views. */
public interface IBioAnalysable {
}
