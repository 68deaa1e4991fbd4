package com.ixretix.adis.mask;

/**
 * Диапазон позиций в тексте без маски: start включительно, end исключительно.
 * -1 означает, что граница ещё не задана.
 */
public class Range {
    private int start;
    private int end;

    public Range() {
        start = -1;
        end = -1;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
