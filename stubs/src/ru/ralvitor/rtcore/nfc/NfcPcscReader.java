/*
 * Stand-in of the token SDK's NFC reader (an NFC token is a device, not on the test host): a reader over one IsoDep
 * tag, T=1 only, one exchange at a time per adapter; a lost tag is reported to the listeners as a disconnect.
 */
package ru.ralvitor.rtcore.nfc;

import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.shared.utility.OwnedLock;

public class NfcPcscReader extends AbstractPcscReader<NfcPcscReader.NfcPhysicalReader> {
    private static final int SCARD_PROTOCOL_T1 = 2;

    public interface Listener {
        void onReaderDisconnected(NfcPcscReader reader);
    }

    private final OwnedLock.LockState mLockState;
    private final IsoDep mIsoDep;
    private final CoroutineScope mScope;
    private final NfcPhysicalReader mPhysicalReader = new NfcPhysicalReader();
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public NfcPcscReader(OwnedLock.LockState lockState, IsoDep isoDep, CoroutineScope scope) {
        super("Ralvitor NFC");
        mLockState = Objects.requireNonNull(lockState);
        mIsoDep = Objects.requireNonNull(isoDep);
        mScope = Objects.requireNonNull(scope);
    }

    public IsoDep getProtocol() {
        return mIsoDep;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    protected NfcPhysicalReader getPhysicalReader() {
        return mPhysicalReader;
    }

    private void onTagLost() {
        for (Listener listener : mListeners)
            listener.onReaderDisconnected(this);
    }

    public class NfcPhysicalReader implements PhysicalReader {
        @Override
        public Transmitter openTransmitter() throws PcscException {
            return new NfcTransmitter();
        }

        @Override
        public boolean hasT0Support() {
            return false;
        }

        @Override
        public boolean hasT1Support() {
            return true;
        }

        public class NfcTransmitter implements PhysicalReader.Transmitter {
            private int mProtocol = 0;

            NfcTransmitter() throws PcscException {
                mLockState.lock.lock();
                try {
                    if (!mIsoDep.isConnected())
                        mIsoDep.connect();
                } catch (IOException e) {
                    onTagLost();
                    throw new RemovedCardException("NFC tag is lost", e);
                } finally {
                    mLockState.lock.unlock();
                }
            }

            @Override
            public ByteBuffer transmit(Apdu apdu) throws PcscException {
                ByteBuffer command = apdu.asByteBuffer();
                byte[] bytes = new byte[command.remaining()];
                command.get(bytes);
                mLockState.lock.lock();
                try {
                    return ByteBuffer.wrap(mIsoDep.transceive(bytes));
                } catch (IOException e) {
                    onTagLost();
                    throw new RemovedCardException("NFC tag is lost", e);
                } finally {
                    mLockState.lock.unlock();
                }
            }

            @Override
            public int negotiate(int preferredProtocols) throws ProtoMismatchException {
                if ((preferredProtocols & SCARD_PROTOCOL_T1) == 0)
                    throw new ProtoMismatchException("NFC supports T=1 only, preferredProtocols: " + preferredProtocols);
                return mProtocol = SCARD_PROTOCOL_T1;
            }

            @Override
            public int getProtocol() {
                return mProtocol;
            }

            @Override
            public void close() {
                mProtocol = 0;
            }
        }
    }
}
