/*
 * Defines a card session: connect picks a protocol and opens access, disconnect and reconnect
 * change or end that access, lock and unlock bracket a transaction, transmit sends APDUs, and
 * close ends everything. The nested Builder gathers the owning reader, physical reader and
 * notifier, plus a transaction state, access mode and APDU exchange that can be replaced, and
 * build() passes itself to the package-private implementation.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;

public interface Card extends AutoCloseable {
    /**
     * CardImpl reads and writes both flags only while holding lock and waits on condition for a
     * release. Passing one instance to several builders makes their cards share a single
     * transaction lock.
     */
    class TransactionState {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        boolean isLocked = false;
        boolean isClosed = false;
    }

    /**
     * Fields are package-private so CardImpl reads them directly for its whole life. The card
     * keeps this builder, so a setter called after build() still changes what that card uses.
     */
    class Builder {
        final PcscReader reader;
        final PhysicalReader physicalReader;
        final AbstractPcscReader.Notifier notifier;
        TransactionState transactionState = new TransactionState();
        AccessMode accessMode = new AccessModeImpl();
        ApduExchange apduExchange = new ApduExchange();

        public Builder(
                PcscReader reader,
                PhysicalReader physicalReader,
                AbstractPcscReader.Notifier notifier) {
            // The three constructor arguments are mandatory, and a null fails here with
            // NullPointerException rather than later inside the card.
            this.reader = Objects.requireNonNull(reader);
            this.physicalReader = Objects.requireNonNull(physicalReader);
            this.notifier = Objects.requireNonNull(notifier);
        }

        public Builder setTransactionState(TransactionState transactionState) {
            this.transactionState = Objects.requireNonNull(transactionState);
            return this;
        }

        public Builder setAccessMode(AccessMode accessMode) {
            this.accessMode = Objects.requireNonNull(accessMode);
            return this;
        }

        public Builder setApduExchange(ApduExchange apduExchange) {
            this.apduExchange = Objects.requireNonNull(apduExchange);
            return this;
        }

        /**
         * Constructing the card reads the ATR at once through a temporary transmitter, so build()
         * can fail with PcscException when the ATR cannot be read or is rejected.
         */
        public Card build() throws PcscException {
            return new CardImpl(this);
        }
    }

    /**
     * Returns the protocol bits in effect, using 1 for T0 and 2 for T1, the same encoding as
     * preferredProtocols.
     */
    int connect(Handle.ShareMode shareMode, int preferredProtocols)
            throws PcscException;

    void disconnect(Handle.Disposition disposition) throws PcscException;

    void reconnect(
            Handle.Disposition disposition,
            Handle.ShareMode shareMode)
            throws PcscException;

    void lock() throws PcscException;

    void unlock(Handle.Disposition disposition) throws PcscException;

    ByteBuffer transmit(Apdu apdu) throws PcscException;

    int getState();

    Atr getAtr();

    String getReaderNamePrefix();

    @Override
    void close() throws PcscException;
}
