/*
 * Stand-in of the CSP SDK's bio-random event: the number of touches the collection needs changed.
 */
package ru.ZalteVio.JCSP.api.bio.event;

public class CspBioChangeMaxEvent {
    private final int max;

    public CspBioChangeMaxEvent(int max) {
        this.max = max;
    }

    public int getMax() {
        return max;
    }
}
