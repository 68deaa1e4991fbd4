/*
 * Stand-in of the token SDK's reader registry over all transports: names each announced reader
 * "prefix N" (lowest free N) and opens handles by name through the reader's own manager.
 */
package ru.ralvitor.rtcore.reader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;

public class AllPcscReaderManager implements AbstractPcscReaderManager.Listener {
    private final Map<PcscReader, AbstractPcscReaderManager> mManagers = new LinkedHashMap<>();
    private final Map<PcscReader, String> mNames = new LinkedHashMap<>();

    @Override
    public synchronized void onReaderAdded(AbstractPcscReaderManager manager, PcscReader reader) {
        int index = 0;
        while (mNames.containsValue(reader.getReaderNamePrefix() + " " + index))
            index++;
        mNames.put(reader, reader.getReaderNamePrefix() + " " + index);
        mManagers.put(reader, manager);
    }

    @Override
    public synchronized void onReaderRemoved(AbstractPcscReaderManager manager, PcscReader reader) {
        mNames.remove(reader);
        mManagers.remove(reader);
    }

    public synchronized List<String> getReaderNames() {
        return new ArrayList<>(mNames.values());
    }

    public synchronized String getReaderName(PcscReader reader) throws PcscException {
        String name = mNames.get(reader);
        if (name == null)
            throw new InvalidHandleException("Reader is gone: " + reader);
        return name;
    }

    public Handle open(String readerName, Handle.ShareMode shareMode, int preferredProtocols) throws PcscException {
        PcscReader reader = null;
        AbstractPcscReaderManager manager = null;
        synchronized (this) {
            for (Map.Entry<PcscReader, String> entry : mNames.entrySet())
                if (entry.getValue().equals(readerName)) {
                    reader = entry.getKey();
                    manager = mManagers.get(reader);
                }
        }
        if (reader == null)
            throw new InvalidHandleException("Unknown reader: " + readerName);
        return manager.open(this, reader, shareMode, preferredProtocols);
    }
}
