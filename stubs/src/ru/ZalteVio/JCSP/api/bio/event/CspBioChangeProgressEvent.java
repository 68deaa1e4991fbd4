/*
 * Stand-in of the CSP SDK's bio-random event: the number of touches collected changed.
 */
package ru.ZalteVio.JCSP.api.bio.event;

public class CspBioChangeProgressEvent {
    private final int progress;

    public CspBioChangeProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
