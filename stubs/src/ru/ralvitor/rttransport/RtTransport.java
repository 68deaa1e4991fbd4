// Stand-in of the token SDK's reader transport. There are no USB/NFC/Bluetooth readers here: it is a host of
// virtual readers. insertToken/removeToken (called by tests or a run) add and remove a reader holding a token;
// observers hear of each, and an observer that attaches is told of the readers already present.
package ru.ralvitor.rttransport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtTransport {
    public interface PcscReaderObserver {
        void onReaderAdded(PcscReader reader);

        void onReaderRemoved(PcscReader reader);
    }

    public static class PcscReader {
        private final String name;
        private final TokenInterface tokenInterface;

        PcscReader(String name, TokenInterface tokenInterface) {
            this.name = name;
            this.tokenInterface = tokenInterface;
        }

        public String getName() {
            return name;
        }

        public TokenInterface getTokenInterface() {
            return tokenInterface;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final List<PcscReaderObserver> observers = new CopyOnWriteArrayList<>();
    private final List<PcscReader> readers = new CopyOnWriteArrayList<>();
    private InitParameters parameters;

    public void addPcscReaderObserver(PcscReaderObserver observer) {
        observers.add(observer);
        for (PcscReader r : readers) observer.onReaderAdded(r);
    }

    public void removePcscReaderObserver(PcscReaderObserver observer) {
        observers.remove(observer);
    }

    public void initialize(Context context, InitParameters parameters) {
        this.parameters = parameters;
    }

    public void finalize(Context context) {
        parameters = null;
    }

    public boolean isInitialized() {
        return parameters != null;
    }

    public List<PcscReader> getReaders() {
        return new ArrayList<>(readers);
    }

    /** A reader holding a token appears (USB plugged, NFC tapped, Bluetooth paired). */
    public PcscReader insertToken(String readerName, TokenInterface tokenInterface) {
        PcscReader reader = new PcscReader(readerName, tokenInterface);
        readers.add(reader);
        for (PcscReaderObserver o : observers) o.onReaderAdded(reader);
        return reader;
    }

    public void removeToken(PcscReader reader) {
        if (readers.remove(reader))
            for (PcscReaderObserver o : observers) o.onReaderRemoved(reader);
    }

    public void enableNfcForegroundDispatch(Activity activity) {
    }

    public void disableNfcForegroundDispatch(Activity activity) {
    }

    /** NFC tag intents: no virtual reader comes by NFC intent, so none is handled. */
    public boolean handleNfcIntent(Intent intent) {
        return false;
    }
}
