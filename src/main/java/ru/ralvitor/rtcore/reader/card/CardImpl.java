/*
 * Implements a card session over one physical reader. The constructor reads and checks the ATR
 * once and fixes which protocols the card supports. connect opens access through the AccessMode;
 * when open returns anything but SHARED_MULTIPLE it opens the long-lived transmitter and
 * negotiates a protocol, otherwise it only verifies the protocol already in use. transmit and
 * resets use that transmitter under this object's monitor, disconnect and close release it, and
 * state and reset notifications go to the notifier after the monitor is left. Transaction locking
 * is separate and runs on the TransactionState lock and condition, which close releases for every
 * waiter.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.nfc.NfcPcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.state.ReaderStateEvent;
import ru.ralvitor.rtcore.usb.ccid.CcidTransmitter;
import ru.ralvitor.shared.utility.CloseableLock;
import ru.ralvitor.shared.utility.Logger;

class CardImpl implements Card {
    /**
     * Kept for the card's lifetime, and the access mode, APDU exchange, notifier and transaction
     * state are always read through it.
     */
    private final Builder mBuilder;
    private final Atr mAtr;
    private final boolean mCardSupportsT0;
    private final boolean mCardSupportsT1;
    /**
     * Set by connect and cleared by disconnect, close or a failed connect. Null means no active
     * session, which requireTransmitter turns into IllegalStateException. It is guarded by this
     * object's monitor.
     */
    private PhysicalReader.Transmitter mTransmitter;

    // 3B 88 80 01 52 74 53 43 77 81 83 20 6A
    private final byte[] mRalvitorNfcRawAtr =
            new byte[] {
                (byte) 0x3B,
                (byte) 0x88,
                (byte) 0x80,
                (byte) 0x01,
                (byte) 0x52,
                (byte) 0x74,
                (byte) 0x53,
                (byte) 0x43,
                (byte) 0x77,
                (byte) 0x81,
                (byte) 0x83,
                (byte) 0x20,
                (byte) 0x6A
            };

    /**
     * An NFC Ralvitor ATR is treated as T1 only. Otherwise T0 is assumed when declared or when T1
     * is not declared, so an ATR declaring neither protocol gets T0.
     */
    CardImpl(Builder builder) throws PcscException {
        mBuilder = Objects.requireNonNull(builder);
        mAtr = initialReceiveAtr();
        if (mAtr.isRalvitorNfcAtr()) {
            mCardSupportsT0 = false;
            mCardSupportsT1 = true;
        } else {
            mCardSupportsT1 = mAtr.isSupportDeclaredForT1();
            // Example: an ATR declaring only T1 gives T0 false and T1 true, and one declaring both
            // gives true for both.
            mCardSupportsT0 = mAtr.isSupportDeclaredForT0() || !mAtr.isSupportDeclaredForT1();
        }
        Logger.d(getClass().getName(), () -> "Card created " + mAtr);
    }

    /**
     * Uses a short-lived transmitter only to read the ATR. An ATR that is not a Ralvitor ATR, or
     * one that cannot be parsed, becomes an InternalErrorException.
     */
    private Atr initialReceiveAtr() throws PcscException {
        // try-with-resources closes this transmitter before connect opens its own, so the reader
        // is not held between building the card and connecting.
        try (PhysicalReader.Transmitter transmitter = mBuilder.physicalReader.openTransmitter()) {
            // A CCID transmitter already holds a cold ATR. Other transmitters fetch the raw bytes
            // through the APDU exchange, and those bytes are parsed here.
            Atr resultAtr =
                    transmitter instanceof CcidTransmitter
                            ? ((CcidTransmitter) transmitter).getColdAtr()
                            : Atr.parse(mBuilder.apduExchange.receiveAtr(transmitter));
            if (!resultAtr.isRalvitorAtr()) {
                throw new InternalErrorException(resultAtr + " is not Ralvitor ATR");
            }

            // Do not bother user with real ATR for Nfc reader
            if ((transmitter instanceof NfcPcscReader.NfcPhysicalReader.NfcTransmitter)
                    && !resultAtr.isRalvitorWalletAtr()) {
                resultAtr = Atr.parse(ByteBuffer.wrap(mRalvitorNfcRawAtr));
            }
            return resultAtr;
        } catch (Atr.AtrParsingException e) {
            throw new InternalErrorException(e);
        }
    }

    @Override
    public int connect(
            Handle.ShareMode shareMode,
            int preferredProtocols)
            throws PcscException {
        // Both are computed under the monitor but used after it, so connect never calls the
        // notifier while holding this card's monitor.
        final int result;
        final ReaderStateEvent event;
        synchronized (this) {
            // Every failure path below calls accessMode.close() to undo this open.
            AccessMode.Mode mode = mBuilder.accessMode.open(shareMode);
            // For SHARED_MULTIPLE the existing transmitter is reused and no state event is sent.
            // Example: with protocol 2 in use, preferred 3 returns 2 and preferred 1 fails.
            if (mode == AccessMode.Mode.SHARED_MULTIPLE) {
                try {
                    return requireEstablishedProtocol(preferredProtocols);
                } catch (ProtoMismatchException e) {
                    mBuilder.accessMode.close();
                    throw e;
                }
            }

            try {
                mTransmitter = mBuilder.physicalReader.openTransmitter();
                result = negotiateProtocol(preferredProtocols);
                // The event records the state right after negotiation, while still inside the
                // monitor.
                event = new ReaderStateEvent(mBuilder.reader, getState());
            } catch (Exception e) {
                // Rollback releases the access mode first, then closes and clears the transmitter,
                // so a later connect starts with no transmitter.
                mBuilder.accessMode.close();
                if (mTransmitter != null) {
                    mTransmitter.close();
                    mTransmitter = null;
                }
                throw e;
            }
        }
        mBuilder.notifier.notifyStateChanged(event);
        return result;
    }

    // Protocol bit mask: 1 - T0, 2 - T1
    private int negotiateProtocol(int preferredProtocols) throws PcscException {

        final boolean readerSupportsT0 = mBuilder.physicalReader.hasT0Support();
        final boolean readerSupportsT1 = mBuilder.physicalReader.hasT1Support();
        boolean preferT1 = (preferredProtocols & 2) != 0;
        boolean preferT0 = (preferredProtocols & 1) != 0;

        // Each preference bit is kept only if both reader and card support it. Example: preferred
        // 3 with a T1-only reader and a card with both gives T0 false and T1 true, so negotiate is
        // asked for 2.
        preferT0 = preferT0 && readerSupportsT0 && mCardSupportsT0;
        preferT1 = preferT1 && readerSupportsT1 && mCardSupportsT1;

        // The mismatch is raised before the transmitter is used, and the message holds every
        // input.
        if (!preferT0 && !preferT1) {
            throw new ProtoMismatchException(
                    "Protocols mismatch,"
                            + " preferredProtocols: "
                            + preferredProtocols
                            + ", reader supports T0: "
                            + readerSupportsT0
                            + ", T1: "
                            + readerSupportsT1
                            + ", card supports T0: "
                            + mCardSupportsT0
                            + ", T1: "
                            + mCardSupportsT1);
        }

        // The transmitter chooses the final protocol from the remaining mask, and its return value
        // becomes connect's result.
        return requireTransmitter()
                .negotiate(
                        (preferT0 ? 1 : 0)
                                | (preferT1 ? 2 : 0));
    }

    /**
     * Checks only that the protocol already in use is among the requested bits, without
     * renegotiating.
     */
    private int requireEstablishedProtocol(int preferredProtocols) throws ProtoMismatchException {
        int result = requireTransmitter().getProtocol();
        if ((preferredProtocols & result) == 0) {
            throw new ProtoMismatchException(
                    "Protocols mismatch,"
                            + " established protocol: "
                            + result
                            + ", preferredProtocols: "
                            + preferredProtocols);
        }
        return result;
    }

    @Override
    public void disconnect(Handle.Disposition disposition)
            throws PcscException {
        // Notifications are decided inside the monitor but sent in the outer finally, after the
        // monitor is released, so the state event still goes out when the reset or the transmitter
        // close throws.
        boolean isResetNeeded = false;
        ReaderStateEvent event = null;
        try {
            synchronized (this) {
                // close() returns the remaining mode. Anything other than NOT_IN_USE means other
                // users still hold the card, so the transmitter stays open and no event is sent.
                if (mBuilder.accessMode.close() != AccessMode.Mode.NOT_IN_USE) {
                    return;
                }
                try {
                    // If the reset throws, the finally below still closes and clears the
                    // transmitter, and isResetNeeded stays false, so no reset notification is
                    // sent.
                    if (disposition.value == Handle.Disposition.Type.RESET_CARD) {
                        mBuilder.apduExchange.reset(requireTransmitter());
                        isResetNeeded = true;
                    }
                } finally {
                    try {
                        requireTransmitter().close();
                    } finally {
                        // The field is cleared even if close throws, and the event is built after
                        // accessMode.close, so it reflects the released mode.
                        mTransmitter = null;
                        event = new ReaderStateEvent(mBuilder.reader, getState());
                    }
                }
            }
        } finally {
            if (isResetNeeded) {
                mBuilder.notifier.notifyReset(disposition.sourceHandle);
            }
            if (event != null) {
                mBuilder.notifier.notifyStateChanged(event);
            }
        }
    }

    @Override
    public void reconnect(
            Handle.Disposition disposition,
            Handle.ShareMode shareMode)
            throws PcscException {
        boolean isResetNeeded = false;
        try {
            synchronized (this) {
                // The previous mode is saved so a failed reset can restore it through asShareMode.
                AccessMode.Mode oldMode = mBuilder.accessMode.getMode();
                // Unlike connect, the transmitter and protocol are kept: only the share mode
                // changes, and no state event is sent.
                mBuilder.accessMode.reopen(shareMode);
                try {
                    if (disposition.value == Handle.Disposition.Type.RESET_CARD) {
                        mBuilder.apduExchange.reset(requireTransmitter());
                        isResetNeeded = true;
                    }
                } catch (Exception e) {
                    // Only reset failures are rolled back here, because a failure in reopen
                    // propagates before this block.
                    mBuilder.accessMode.reopen(oldMode.asShareMode());
                    throw e;
                }
            }
        } finally {
            if (isResetNeeded) {
                mBuilder.notifier.notifyReset(disposition.sourceHandle);
            }
        }
    }

    @Override
    public void lock() throws PcscException {
        try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
            // The loop re-checks after each wakeup, since another waiter may take the transaction
            // first or the wakeup may be spurious. close sets isClosed so waiters leave and fail
            // below.
            while (!mBuilder.transactionState.isClosed && mBuilder.transactionState.isLocked) {
                mBuilder.transactionState.condition.await();
            }
            if (mBuilder.transactionState.isClosed) {
                throw new InternalErrorException("Card was closed");
            }
            mBuilder.transactionState.isLocked = true;
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to InternalErrorException, so callers
            // further up can still see the interruption.
            Thread.currentThread().interrupt();
            Logger.i(getClass().getName(), e, e::getMessage);
            throw new InternalErrorException(e);
        }
    }

    @Override
    public void unlock(Handle.Disposition disposition)
            throws PcscException {
        try {
            // The reset runs under the card monitor so it cannot interleave with transmit, and the
            // reset notification is sent even if the reset throws.
            if (disposition.value == Handle.Disposition.Type.RESET_CARD) {
                try {
                    synchronized (this) {
                        mBuilder.apduExchange.reset(requireTransmitter());
                    }
                } finally {
                    mBuilder.notifier.notifyReset(disposition.sourceHandle);
                }
            }

        } finally {
            // The transaction is released in every case, even when the reset fails. signal wakes a
            // single waiter, because only one can take the transaction next.
            try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
                mBuilder.transactionState.isLocked = false;
                mBuilder.transactionState.condition.signal();
            }
        }
    }

    @Override
    public synchronized ByteBuffer transmit(Apdu apdu) throws PcscException {
        return requireTransmitter().transmit(apdu);
    }

    @Override
    public int getState() {
        // Only the mode read is synchronized. EXCLUSIVE, the two shared modes, and any other mode
        // map to three fixed values outside the monitor.
        final AccessMode.Mode mode;
        synchronized (this) {
            mode = mBuilder.accessMode.getMode();
        }
        return mode == AccessMode.Mode.EXCLUSIVE
                ? 160
                : mode == AccessMode.Mode.SHARED_MULTIPLE || mode == AccessMode.Mode.SHARED_SINGLE
                ? 288
                : 32;
    }

    @Override
    public Atr getAtr() {
        return mAtr;
    }

    @Override
    public String getReaderNamePrefix() {
        return mBuilder.reader.getReaderNamePrefix();
    }

    @Override
    public void close() throws PcscException {
        Logger.d(getClass().getName(), () -> "Card closing");
        ReaderStateEvent stateChangeEvent = null;
        try {
            synchronized (this) {
                // The access mode is reset through resetOpenCounter rather than close(), so close
                // does not wait for NOT_IN_USE as disconnect does.
                mBuilder.accessMode.resetOpenCounter();
                try {
                    if (mTransmitter != null) {
                        mTransmitter.close();
                    }
                } finally {
                    try {
                        mTransmitter = null;
                    } finally {
                        // The event uses a fixed state value rather than getState(), and it is
                        // built in a finally so it exists even when closing the transmitter
                        // throws.
                        stateChangeEvent = new ReaderStateEvent(mBuilder.reader, 9);
                    }
                }
            }
        } finally {
            // Runs even if the monitor section failed: it marks the state closed, drops any held
            // transaction and wakes all waiters, which then throw from lock.
            try (CloseableLock ignored = CloseableLock.lock(mBuilder.transactionState.lock)) {
                mBuilder.transactionState.isClosed = true;
                mBuilder.transactionState.isLocked = false;
                mBuilder.transactionState.condition.signalAll();
            }
            if (stateChangeEvent != null) {
                mBuilder.notifier.notifyStateChanged(stateChangeEvent);
            }
        }
    }

    /**
     * Every transmitter use goes through this check. IllegalStateException is unchecked, so it
     * passes through methods that declare only PcscException.
     */
    private PhysicalReader.Transmitter requireTransmitter() {
        if (mTransmitter == null) {
            throw new IllegalStateException("There is no active transmitter");
        }
        return mTransmitter;
    }
}
