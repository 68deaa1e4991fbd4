/*
 * Stand-in of the token SDK's reader state change event: the reader and its new SCARD_STATE_* flags.
 */
package ru.ralvitor.rtcore.reader.state;

import ru.ralvitor.rtcore.reader.PcscReader;

public class ReaderStateEvent {
    private final PcscReader mReader;
    private final int mState;

    public ReaderStateEvent(PcscReader reader, int state) {
        mReader = reader;
        mState = state;
    }

    public PcscReader getReader() {
        return mReader;
    }

    public int getState() {
        return mState;
    }
}
