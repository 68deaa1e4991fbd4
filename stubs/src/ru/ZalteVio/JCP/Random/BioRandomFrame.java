/*
 * Stand-in of the CSP SDK's window bio-random (mouse movements; no AWT window here): the console stand-in's source.
 */
package ru.ZalteVio.JCP.Random;

public class BioRandomFrame {
    public RandomInterface getBioRandom(int len) {
        return new BioRandomConsole().getBioRandom(len);
    }
}
