/*
 * Defines a connection to the card in one reader, together with its share-mode and disposition
 * codes and the PCI request and result types. getInstance returns a HandleImpl. Because a handle
 * is also a reader state listener, it can learn of resets made through other handles on the same
 * reader.
 */
package ru.ralvitor.rtcore.handle;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.UnsupportedFeatureException;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;

public interface Handle extends PcscReader.StateListener {
    enum ShareMode {
        EXCLUSIVE(1),
        SHARED(2);

        private final int mValue;

        ShareMode(int value) {
            mValue = value;
        }

        /**
         * Maps a numeric share mode to its constant by linear search: 1 gives EXCLUSIVE, 2 gives
         * SHARED, and any other value, such as 0, throws UnsupportedFeatureException.
         */
        public static ShareMode fromValue(int value) throws UnsupportedFeatureException {
            for (ShareMode mode : values()) {
                if (mode.mValue == value) {
                    return mode;
                }
            }

            throw new UnsupportedFeatureException("Unsupported card share mode: " + value);
        }
    }

    @NonNull
    static Handle getInstance(@NonNull AllPcscReaderManager allPcscReaderManager,
                              @NonNull PcscReader reader,
                              @NonNull ShareMode shareMode,
                              int preferredProtocols) throws PcscException {
        // The card is connected inside the constructor, so a handle returned here is already bound
        // to a negotiated protocol.
        return new HandleImpl(allPcscReaderManager, reader, shareMode, preferredProtocols);
    }

    void close(@NonNull Disposition.Type type) throws PcscException;

    @NonNull
    TransmitResult transmit(@NonNull Apdu sendBuffer, @NonNull ScardIoRequest sendPci) throws PcscException;

    void beginTransaction() throws PcscException;

    void endTransaction(@NonNull Disposition.Type type) throws PcscException;

    void reconnect(@NonNull Disposition.Type type, @NonNull ShareMode shareMode, int preferredProtocols)
            throws PcscException;

    @NonNull
    String getName() throws PcscException;

    int getState();

    int getStatus();

    int getProtocol();

    @NonNull
    Atr getAtr() throws PcscException;

    class Disposition {
        public enum Type {
            LEAVE_CARD(0),
            RESET_CARD(1);

            private final int mValue;

            Type(int value) {
                mValue = value;
            }

            /**
             * Same lookup as ShareMode.fromValue: 0 gives LEAVE_CARD, 1 gives RESET_CARD, and
             * anything else throws.
             */
            public static Type fromValue(int value) throws UnsupportedFeatureException {
                for (Type type : values()) {
                    if (type.mValue == value) {
                        return type;
                    }
                }

                throw new UnsupportedFeatureException("Unsupported card disposition: " + value);
            }
        }

        /**
         * Pairs the disposition with the handle that requested it; both must be non-null.
         */
        public final @NonNull Type value;
        public final @NonNull Handle sourceHandle;

        public Disposition(@NonNull Type value, @NonNull Handle sourceHandle) {
            this.value = Objects.requireNonNull(value);
            this.sourceHandle = Objects.requireNonNull(sourceHandle);
        }
    }

    class ScardIoRequest {
        public final int protocol;
        public final @NonNull ByteBuffer pciData;

        /**
         * Defaults to an empty PCI buffer; HandleImpl rejects any request whose buffer has a
         * non-zero limit.
         */
        public ScardIoRequest(int protocol) {
            this(protocol, ByteBuffer.allocate(0));
        }

        public ScardIoRequest(int protocol, @NonNull ByteBuffer pciData) {
            this.protocol = protocol;
            this.pciData = Objects.requireNonNull(pciData);
        }
    }

    class TransmitResult {
        public final @NonNull ByteBuffer buffer;
        public final @NonNull ScardIoRequest receivedPci;

        /**
         * Package-private, so only code in this package builds results; HandleImpl pairs the card
         * response with its fixed received PCI.
         */
        TransmitResult(@NonNull ByteBuffer buffer, @NonNull ScardIoRequest receivedPci) {
            this.buffer = Objects.requireNonNull(buffer);
            this.receivedPci = Objects.requireNonNull(receivedPci);
        }
    }
}
