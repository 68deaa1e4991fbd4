/*
 * Implements a handle over one reader's card. The constructor registers for reader events and
 * connects, and keeps the negotiated protocol for the handle's whole life. Transactions are
 * counted, so only the outermost begin locks the card and only the outermost end unlocks it. A
 * transmit outside any transaction wraps itself in a temporary one. A reset made through another
 * handle sets a flag that blocks transmit and begin until reconnect clears it, and close releases
 * any held lock before disconnecting.
 */
package ru.ralvitor.rtcore.handle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.NotTransactedException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.exception.pcsc.RemovedCardException;
import ru.ralvitor.rtcore.exception.pcsc.ResetCardException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.shared.utility.CloseChecker;
import ru.ralvitor.shared.utility.Logger;

class HandleImpl implements Handle {

    private final @NonNull AllPcscReaderManager mAllPcscReaderManager;
    private final @NonNull PcscReader mReader;
    private final int mProtocol;
    private final @NonNull ScardIoRequest mReceivedPci;

    private final @NonNull CloseChecker mCloseChecker = new CloseChecker();

    /**
     * Set when another handle resets the reader; checked by transmit and beginTransaction, and
     * cleared by a successful reconnect.
     */
    private final @NonNull AtomicBoolean mWasReset = new AtomicBoolean(false);
    /**
     * Nesting depth of beginTransaction calls; the card lock is held while this is above zero.
     */
    private int mLockCounter = 0;


    HandleImpl(@NonNull AllPcscReaderManager allPcscReaderManager,
               @NonNull PcscReader reader,
               @NonNull ShareMode shareMode,
               int preferredProtocols) throws PcscException {
        mAllPcscReaderManager = Objects.requireNonNull(allPcscReaderManager);
        mReader = Objects.requireNonNull(reader);

        // Слушатель снимается, если подключение к карте не удалось
        reader.addStateListener(this);
        try {
            // connect returns the negotiated protocol, which also becomes the protocol of every
            // received PCI.
            mProtocol = mReader.getCard().connect(shareMode, preferredProtocols);
        } catch (Exception e) {
            mReader.removeStateListener(this);
            throw e;
        }

        mReceivedPci = new ScardIoRequest(mProtocol);
    }

    @Override
    public void onReaderStateChanged(@NonNull ReaderStateEvent readerStateEvent) {
    }

    @Override
    public void onReaderReset(@NonNull PcscReader reader, @Nullable Handle resetOnHandle) {
        // Ресет, выполненный другим хендлом, помечает этот хендл как сброшенный
        if (this != resetOnHandle) {
            mWasReset.set(true);
        }
    }

    @Override
    public void close(@NonNull Disposition.Type disposition) {
        mCloseChecker.close();

        mReader.removeStateListener(this);

        if (mLockCounter > 0) {
            // Если держали эксклюзивный локер, снимаем его
            try {
                // Unlock always uses LEAVE_CARD; the caller's disposition is applied only by the
                // disconnect below. A removed card is only logged, and the counter is reset even
                // when unlock fails.
                mReader.getCard().unlock(new Disposition(Disposition.Type.LEAVE_CARD, this));
            } catch (RemovedCardException e) {
                Logger.v(getClass().getName(), () -> e.getMessage());
            } catch (PcscException e) {
                e.printStackTrace();
            } finally {
                mLockCounter = 0;
            }
        }

        // Освобождем себя, разрушая хендл
        try {
            mReader.getCard().disconnect(new Disposition(disposition, this));
        } catch (RemovedCardException e) {
            Logger.v(getClass().getName(), () -> e.getMessage());
        } catch (PcscException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beginTransaction() throws PcscException {
        mCloseChecker.throwIfClosed();

        if (mWasReset.get()) {
            throw new ResetCardException("Card was reset");
        }

        if (mLockCounter == 0) {
            // Only the first nested begin takes the card lock; for example, begin, begin, end
            // leaves the counter at 1 and the lock still held.
            mReader.getCard().lock();
        }
        mLockCounter++;
    }

    @Override
    public void endTransaction(@NonNull Disposition.Type disposition) throws PcscException {
        mCloseChecker.throwIfClosed();

        // Ending without a matching begin throws and leaves the counter unchanged.
        if (mLockCounter <= 0) {
            throw new NotTransactedException("Transaction locks counter is negative");
        }
        mLockCounter--;

        if (mLockCounter == 0) {
            mReader.getCard().unlock(new Disposition(disposition, this));
        }
    }

    @Override
    public @NonNull TransmitResult transmit(@NonNull Apdu sendBuffer, @NonNull ScardIoRequest sendPci)
            throws PcscException {
        // The send PCI must name this handle's protocol and carry no data; this is checked before
        // the closed check.
        checkSendPci(sendPci);

        mCloseChecker.throwIfClosed();

        if (mWasReset.get()) {
            throw new ResetCardException("Card was reset");
        }

        // With no transaction open, transmit begins one and ends it with LEAVE_CARD in the finally
        // block, so the lock is released even if the card transmit throws. Inside an open
        // transaction the caller's lock is reused.
        boolean tempExclusive = false;

        if (mLockCounter == 0) {
            beginTransaction();
            tempExclusive = true;
        }

        try {
            return new TransmitResult(
                    mReader.getCard().transmit(sendBuffer),
                    mReceivedPci);
        } finally {
            if (tempExclusive) {
                endTransaction(Disposition.Type.LEAVE_CARD);
            }
        }
    }

    @Override
    public void reconnect(@NonNull Disposition.Type disposition, @NonNull ShareMode shareMode,
                          int preferredProtocols) throws PcscException {
        mCloseChecker.throwIfClosed();

        // Only checks that the preferred set overlaps the protocol chosen at connect; mProtocol is
        // final, so reconnect never changes it. For example, mProtocol 2 with preferredProtocols 1
        // throws.
        if ((mProtocol & preferredProtocols) == 0) {
            throw new ProtoMismatchException("Protocols mismatch, " +
                    "mProtocol: " + mProtocol + ", preferredProtocols: " + preferredProtocols);
        }

        mReader.getCard().reconnect(new Disposition(disposition, this), shareMode);
        // Cleared only after the card reconnect succeeds, so a failed reconnect leaves transmit
        // and begin blocked.
        mWasReset.set(false);
    }

    @Override
    public @NonNull String getName() throws PcscException {
        mCloseChecker.throwIfClosed();
        return mAllPcscReaderManager.getReaderName(mReader);
    }

    @Override
    public int getState() {
        mCloseChecker.throwIfClosed();
        return mReader.getState();
    }

    @Override
    public int getStatus() {
        mCloseChecker.throwIfClosed();
        return mReader.getStatus();
    }

    @Override
    public int getProtocol() {
        // Not guarded by the close check, so it still answers after close.
        return mProtocol;
    }

    @Override
    public @NonNull Atr getAtr() throws PcscException {
        mCloseChecker.throwIfClosed();
        int state = getState();
        // When the state has the 8 bit set, no ATR is read and InvalidHandleException is thrown.
        if ((state & 8) != 0) {
            throw new InvalidHandleException("Invalid state: " + state);
        }

        return mReader.getCard().getAtr();
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode())
                + " protocol: " + mProtocol
                + ", reader: " + mReader;
    }

    private void checkSendPci(@NonNull ScardIoRequest sendPci) throws ProtoMismatchException {
        if (sendPci.protocol != mProtocol || sendPci.pciData.limit() != 0) {
            throw new ProtoMismatchException("Protocols mismatch, " +
                    "mProtocol: " + mProtocol + ", sendPci.protocol: " + sendPci.protocol);
        }
    }
}
