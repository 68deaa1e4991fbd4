/*
 * Stand-in of the token SDK's reader base: the card is made (its ATR read) on first use from the physical reader,
 * and closed with the reader; state changes and resets go to the state listeners.
 */
package ru.ralvitor.rtcore.reader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.card.Card;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;

public abstract class AbstractPcscReader<R extends PhysicalReader> implements PcscReader, AutoCloseable {
    private static final int SCARD_STATE_EMPTY = 0x10;
    private static final int SCARD_ABSENT = 2;
    private static final int SCARD_PRESENT = 4;

    public interface Notifier {
        void notifyStateChanged(ReaderStateEvent event);

        void notifyReset(Handle resetOnHandle);
    }

    private final List<StateListener> mListeners = new CopyOnWriteArrayList<>();
    private final String mNamePrefix;
    private Card mCard;

    private final Notifier mNotifier = new Notifier() {
        @Override
        public void notifyStateChanged(ReaderStateEvent event) {
            for (StateListener listener : mListeners)
                listener.onReaderStateChanged(event);
        }

        @Override
        public void notifyReset(Handle resetOnHandle) {
            for (StateListener listener : mListeners)
                listener.onReaderReset(AbstractPcscReader.this, resetOnHandle);
        }
    };

    protected AbstractPcscReader(String namePrefix) {
        mNamePrefix = namePrefix;
    }

    /** The reader's physical side. */
    protected abstract R getPhysicalReader() throws PcscException;

    @Override
    public void addStateListener(StateListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeStateListener(StateListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public synchronized Card getCard() throws PcscException {
        if (mCard == null) {
            try {
                mCard = new Card.Builder(this, getPhysicalReader(), mNotifier).build();
            } catch (PcscException e) {
                throw new RemovedCardException("No card in the reader", e);
            }
        }
        return mCard;
    }

    @Override
    public synchronized int getState() {
        return mCard != null ? mCard.getState() : SCARD_STATE_EMPTY;
    }

    @Override
    public synchronized int getStatus() {
        return mCard != null ? SCARD_PRESENT : SCARD_ABSENT;
    }

    @Override
    public String getReaderNamePrefix() {
        return mNamePrefix;
    }

    @Override
    public void close() throws PcscException {
        Card card;
        synchronized (this) {
            card = mCard;
            mCard = null;
        }
        if (card != null)
            card.close();
    }
}
