/*
 * Stand-in of the token SDK's list-keeping reader manager: added readers are announced; removed ones are closed and announced.
 */
package ru.ralvitor.rtcore.reader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ru.ralvitor.shared.utility.Logger;

public abstract class DefaultPcscReaderManager<T extends PcscReader> extends AbstractPcscReaderManager {
    private final List<T> mReaders = new ArrayList<>();

    protected void addReader(T reader) {
        synchronized (mReaders) {
            mReaders.add(reader);
        }
        notifyReaderAdded(reader);
    }

    protected void removeReaders(Predicate<T> predicate) {
        List<T> removed = new ArrayList<>();
        synchronized (mReaders) {
            for (T reader : mReaders)
                if (predicate.test(reader))
                    removed.add(reader);
            mReaders.removeAll(removed);
        }
        for (T reader : removed) {
            if (reader instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) reader).close();
                } catch (Exception e) {
                    Logger.w(getClass().getName(), e, () -> "Cannot close reader " + reader);
                }
            }
            notifyReaderRemoved(reader);
        }
    }
}
