/*
 * Stand-in of the token SDK's PC/SC reader: its card, reader state flags (SCARD_STATE_*) and state listeners.
 */
package ru.ralvitor.rtcore.reader;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

public interface PcscReader {
    interface StateListener {
        void onReaderStateChanged(ReaderStateEvent readerStateEvent);

        void onReaderReset(PcscReader reader, Handle resetOnHandle);
    }

    void addStateListener(StateListener listener);

    void removeStateListener(StateListener listener);

    /** The card in the reader; RemovedCardException when there is none. */
    Card getCard() throws PcscException;

    int getState();

    int getStatus();

    String getReaderNamePrefix();
}
