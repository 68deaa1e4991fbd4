/*
 * Stand-in of the token SDK's reader manager base (one per transport): announces readers and opens handles on them.
 */
package ru.ralvitor.rtcore.reader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public abstract class AbstractPcscReaderManager {
    public interface Listener {
        void onReaderAdded(AbstractPcscReaderManager manager, PcscReader reader);

        void onReaderRemoved(AbstractPcscReaderManager manager, PcscReader reader);
    }

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    protected void notifyReaderAdded(PcscReader reader) {
        for (Listener listener : mListeners)
            listener.onReaderAdded(this, reader);
    }

    protected void notifyReaderRemoved(PcscReader reader) {
        for (Listener listener : mListeners)
            listener.onReaderRemoved(this, reader);
    }

    public abstract Handle open(AllPcscReaderManager allPcscReaderManager, PcscReader reader,
            Handle.ShareMode shareMode, int preferredProtocols) throws PcscException;
}
