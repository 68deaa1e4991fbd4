/*
 * Stand-in of the token SDK's APDU-level card exchange for readers without a power-on ATR (NFC, Bluetooth):
 * the ATR is built as for a contactless card (PC/SC part 3: 3B 8n 80 01, historical bytes, TCK) from the
 * historical bytes the card returns to GET DATA 5F52; a reset repeats that request, which is all such a card has.
 */
package ru.ralvitor.rtcore.reader.card;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.PhysicalReader;

public class ApduExchange {
    private static final byte[] GET_HISTORICAL_BYTES = {0x00, (byte) 0xCA, 0x5F, 0x52, 0x00};

    public ByteBuffer receiveAtr(PhysicalReader.Transmitter transmitter) throws PcscException {
        ByteBuffer response = transmitter.transmit(new Apdu(GET_HISTORICAL_BYTES));
        int length = response.remaining();
        if (length < 2 || response.get(response.limit() - 2) != (byte) 0x90 || response.get(response.limit() - 1) != 0)
            throw new InternalErrorException("Card gave no historical bytes");
        int historical = Math.min(length - 2, 15);
        byte[] atr = new byte[historical + 5];
        atr[0] = 0x3B;
        atr[1] = (byte) (0x80 | historical);
        atr[2] = (byte) 0x80;
        atr[3] = 0x01;
        for (int i = 0; i < historical; i++)
            atr[4 + i] = response.get(response.position() + i);
        byte tck = 0;
        for (int i = 1; i < atr.length - 1; i++)
            tck ^= atr[i];
        atr[atr.length - 1] = tck;
        return ByteBuffer.wrap(atr);
    }

    public void reset(PhysicalReader.Transmitter transmitter) throws PcscException {
        receiveAtr(transmitter);
    }
}
