/*
 * Stand-in of the token SDK's physical reader (USB CCID, NFC, Bluetooth): opens an APDU transmitter to the card.
 */
package ru.ralvitor.rtcore.reader;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.card.Apdu;

public interface PhysicalReader {
    interface Transmitter extends AutoCloseable {
        ByteBuffer transmit(Apdu apdu) throws PcscException;

        /** Protocol mask in (1 = T=0, 2 = T=1); the protocol agreed out. */
        int negotiate(int preferredProtocols) throws ProtoMismatchException;

        int getProtocol();

        @Override
        void close() throws PcscException;
    }

    Transmitter openTransmitter() throws PcscException;

    boolean hasT0Support();

    boolean hasT1Support();
}
