/*
 * Drives a smart card in a USB CCID reader: the constructor takes the reader's USB connection and
 * powers the card on to get its cold ATR, negotiate then picks and sets up T=0 or T=1, transmit
 * sends APDUs, and close powers the card off and releases the connection. Every exchange goes
 * through sendReceive, which frames a CCID command, writes it to the bulk-out endpoint and reads
 * the reply from the bulk-in endpoint, checking it against the command. For T=1 readers working at
 * TPDU level, APDUs are split into I-blocks and the block chaining, acknowledgements and card
 * S-block requests are handled here. State shared across calls is the CCID sequence counter, the
 * T=1 send-sequence bit and the negotiated protocol, so negotiate must succeed before transmit.
 */
package ru.ralvitor.rtcore.usb.ccid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.exception.CcidException;
import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.atr.Atr;
import ru.ralvitor.rtcore.reader.card.Apdu;
import ru.ralvitor.rtcore.reader.card.PpsBuilder;
import ru.ralvitor.rtcore.reader.card.PpsParameters;
import ru.ralvitor.rtcore.usb.ccid.message.CcidError;
import ru.ralvitor.rtcore.usb.ccid.message.CcidResponse;
import ru.ralvitor.rtcore.usb.ccid.message.Command;
import ru.ralvitor.rtcore.usb.ccid.message.Response;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ITpduT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.ParametersT1;
import ru.ralvitor.rtcore.usb.ccid.tpdut1.TpduT1;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.Utils;

/**
 * {@link CcidTransmitter} is an implementation of {@link PhysicalReader.Transmitter}.
 */
public class CcidTransmitter implements PhysicalReader.Transmitter {

    private static final int RECEIVE_BUFFER_SIZE = 512;
    /**
     * Passed as the bulkTransfer timeout, which Android counts in milliseconds, so each USB read
     * or write may wait up to ten minutes.
     */
    private static final int TIMEOUT = 600000;

    private final AbstractCcidPcscReader.CcidPhysicalReader mPhysicalReader;
    private final Atr mColdAtr;
    private final CcidDescriptorInfo mCcidDescriptorInfo;

    /**
     * Post-incremented by every command builder, so each CCID message gets the next value; as a
     * Java byte it wraps from 127 to -128.
     */
    private byte mCcidSequenceNumber = 0;
    /**
     * Toggled once per built T=1 I-block by getTpduT1SendSequenceNumber, and it persists across
     * transmit calls.
     */
    private boolean mTpduT1SendSequenceNumber = false;

    /**
     * Stays 0 until negotiate succeeds, then holds 1 for T=0 or 2 for T=1; transmit refuses to run
     * while it is 0.
     */
    private int mProtocol = 0;

    CcidTransmitter(AbstractCcidPcscReader.CcidPhysicalReader physicalReader,
            CcidDescriptorInfo ccidDescriptorInfo)
            throws PcscException {
        // The connection acquired here stays held for the transmitter's lifetime and is released
        // only in close or when construction fails.
        mPhysicalReader = Objects.requireNonNull(physicalReader);
        mPhysicalReader.acquireUsbConnection();
        try {
            mCcidDescriptorInfo = Objects.requireNonNull(ccidDescriptorInfo);

            // Selects 1 when the reader lacks automatic activation on card insertion and 0 when it
            // has it.
            final byte powerSelect = (!mCcidDescriptorInfo.hasFeature(
                    CcidDescriptorInfo.Feature.AUTOMATIC_ICC_ACTIVATION_ON_INSERT)
                    ? (byte) 1
                    : (byte) 0);
            mColdAtr = Atr.parse(powerOn(powerSelect));
        } catch (Exception ex) {
            // Construction failed, so the connection is released here because close will never be
            // called on this object.
            mPhysicalReader.releaseUsbConnection();
            throw new InternalErrorException(ex);
        }
    }

    /**
     * Accepts a PPS reply that equals the request exactly, or one that passes the byte-by-byte
     * checks below.
     */
    private static boolean checkPpsSuccess(
            ByteBuffer reqPps, ByteBuffer respPps) {
        if (reqPps.equals(respPps)) {
            return true;
        }

        // The first reply byte must be 0xFF, which reads as -1 in a signed Java byte.
        if (respPps.get(0) != -1) {
            return false;
        }

        // The LRC computed by Utils.calcLrc over the whole reply must come out zero.
        if (Utils.calcLrc(respPps) != 0) {
            return false;
        }

        byte reqTypePps1 = reqPps.get(1);
        byte respTypePps1 = respPps.get(1);
        // The low nibble of PPS0 must match between request and reply.
        if ((reqTypePps1 & 0xF) != (respTypePps1 & 0xF)) {
            return false;
        }

        // Check presence flags of PPS1, PPS2 and PPS3
        for (int i = 0x10, respIdx = 2, reqIdx = 2; i < 0x80; i <<= 1, ++respIdx, ++reqIdx) {
            // Bits 0x10, 0x20 and 0x40 map to indices 2, 3 and 4; a byte the reply marks present
            // but the request omitted fails, while a requested byte the reply drops is allowed.
            if ((respTypePps1 & i) != (reqTypePps1 & i) && (respTypePps1 & i) != 0) {
                return false;
            }

            // When the reply includes an optional byte, it must equal the request byte at the same
            // index, e.g. bit 0x20 compares index 3 of both.
            if ((respTypePps1 & i) == i && respPps.get(respIdx) != reqPps.get(reqIdx)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ByteBuffer transmit(Apdu apdu)
            throws PcscException {
        if (mProtocol == 0) {
            throw new InternalErrorException("Protocol not negotiated");
        }

        // 2 is T=1
        if (mProtocol == 2
                && (mCcidDescriptorInfo.getExchangeLevel() == CcidDescriptorInfo.ExchangeLevel.TPDU)) {
            // Only T=1 at TPDU exchange level needs block framing here; T=0, or T=1 with an
            // APDU-level reader, sends the raw APDU bytes in one XfrBlock.
            return transmitT1IBlockChain(apdu);
        }

        return rawTransmit(apdu.asByteBuffer());
    }

    @Override
    public void close() throws PcscException {
        try {
            // Any CcidException from power-off is wrapped, yet the finally block still releases
            // the USB connection.
            powerOff();
        } catch (CcidException e) {
            throw new InternalErrorException("Can't do power off", e);
        } finally {
            mPhysicalReader.releaseUsbConnection();
        }
    }

    @Override
    public int negotiate(int preferredProtocols) throws ProtoMismatchException {
        Exception error = null;
        // Tries each candidate in order; the first that negotiates without throwing is stored in
        // mProtocol and returned.
        for (int protocol : getProtocolsByPriority(preferredProtocols)) {
            try {
                negotiateProtocol(protocol);
                return mProtocol = protocol;
            } catch (Exception exception) {
                // Only the last failure is kept as the cause of the ProtoMismatchException thrown
                // after every candidate fails.
                error = exception;
                Logger.w(getClass().getName(), exception,
                        () -> "Failed to negotiate protocol " + protocol);
            }
        }
        throw new ProtoMismatchException(
                "Protocols mismatch, failed to negotiate the protocol", error);
    }

    @Override
    public int getProtocol() {
        return mProtocol;
    }

    // Protocol flags: 1 is T=0, 2 is T=1
    private int[] getProtocolsByPriority(int preferredProtocols) {
        // Example: preferredProtocols 3 on an APDU-level reader gives {2, 1}, trying T=1 first;
        // with neither bit set the result is {1}, so T=0 is still attempted.
        final boolean wantsT0 = (preferredProtocols & 1) != 0;
        final boolean wantsT1 = (preferredProtocols & 2) != 0;
        if (wantsT0 && wantsT1) {
            return hasApduExchangeLevel()
                    ? new int[] {2, 1}
                    : new int[] {1, 2};
        } else {
            return wantsT1 ? new int[] {2} : new int[] {1};
        }
    }

    private boolean hasApduExchangeLevel() {
        final CcidDescriptorInfo.ExchangeLevel exchangeLevel =
                Objects.requireNonNull(mCcidDescriptorInfo).getExchangeLevel();

        return exchangeLevel == CcidDescriptorInfo.ExchangeLevel.SHORT_APDU
                || exchangeLevel == CcidDescriptorInfo.ExchangeLevel.SHORT_AND_EXTENDED_APDU;
    }

    private void negotiateProtocol(int protocol) {
        final boolean isProtocolTPDUT1 = (protocol == 2);
        // CCID protocol number: 0 for T=0, 1 for T=1
        final byte protocolNum = isProtocolTPDUT1 ? (byte) 1 : (byte) 0;
        // A TA2 in the ATR, or a reader that negotiates parameters itself, makes this return
        // without PPS or SetParameters, though negotiate still records the protocol.
        if (mColdAtr.getTA(2).isPresent()
                || mCcidDescriptorInfo.hasFeature(
                CcidDescriptorInfo.Feature.AUTOMATIC_PARAMETERS_NEGOTIATION)) {
            return;
        }

        try {
            // Falls back to 0x11 when the ATR carries no TA1.
            byte initTA1 =
                    mColdAtr.getTA(1).isPresent() ? mColdAtr.getTA(1).get() : 0x11;
            final PpsParameters ppsParameters = new PpsParameters(initTA1,
                    mCcidDescriptorInfo.getMaxDataRate(), mCcidDescriptorInfo.getDefaultClock());
            // PPS is sent by this code only when the reader does not perform it automatically.
            if (!mCcidDescriptorInfo.hasFeature(CcidDescriptorInfo.Feature.AUTOMATIC_PPS)) {
                doPpsExchange(protocolNum, ppsParameters);
            }

            if (isProtocolTPDUT1) {
                byte initTC1 =
                        mColdAtr.getTC(1).isPresent() ? mColdAtr.getTC(1).get() : 0x00;
                // The T=1 parameter block carries the negotiated FD, the ATR's TC1 (0 if absent)
                // and the ATR's IFSC, with fixed bytes in the other positions.
                setParameters(protocolNum, ByteBuffer.wrap(new byte[] {ppsParameters.getFD(), 16,
                        initTC1, 77, 0, mColdAtr.getIfsc(), 0}));
                if (!mCcidDescriptorInfo.hasFeature(
                        CcidDescriptorInfo.Feature.AUTOMATIC_IFSD_EXCHANGE)) {
                    // Announces the reader's maximum IFSD to the card with an IFS S-block unless
                    // the reader exchanges IFSD itself.
                    transmitT1SBlockRequest(TpduT1.buildSBlock(
                            (byte) mCcidDescriptorInfo.getMaxIfsd(), false,
                            ITpduT1.SBlockType.IFS));
                }
            } else {
                setParameters(protocolNum,
                        ByteBuffer.wrap(new byte[] {ppsParameters.getFD(), 0, 0, 10, 0}));
            }
        } catch (PcscException e) {
            // Rethrown as an unchecked exception so negotiate, which catches Exception, records it
            // and moves on to the next protocol.
            throw new IllegalStateException(
                    "Something went wrong during reader and card negotiation", e);
        }
    }

    private TpduT1 transmitT1SBlockRequest(TpduT1 block) throws PcscException {
        if (ITpduT1.Type.S_BLOCK != block.getType()) {
            throw new IllegalArgumentException("Wrong block type: " + block);
        }

        final TpduT1 response = TpduT1.parse(rawTransmit(block.getRawTpdu()));

        // The reply must be an S-block of the same kind with its response bit set, otherwise an
        // IllegalStateException is thrown.
        if (response.getSBlockType() != block.getSBlockType()) {
            throw new IllegalStateException(
                    "Received unexpected S-block response: " + response.getSBlockType()
                            + " expected: " + block.getSBlockType());
        }

        if (!response.hasResponseBit()) {
            throw new IllegalStateException(
                    "Received S-block does not contain response bit");
        }

        return response;
    }

    private ByteBuffer transmitT1IBlockChain(
            Apdu apdu) throws PcscException {
        final ByteArrayOutputStream transmitterOutputStream = new ByteArrayOutputStream();
        try {
            // Blocks are built with this object's sequence-bit supplier and the cold ATR's IFSC;
            // the info fields of the card's I-blocks collect in the stream, which becomes the
            // returned response.
            for (TpduT1 block : TpduT1.buildIBlocks(apdu,
                    new ParametersT1(this::getTpduT1SendSequenceNumber, mColdAtr.getIfsc()))) {
                processT1Block(transmitterOutputStream, block, block);
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write info to stream", e);
        }
        return ByteBuffer.wrap(transmitterOutputStream.toByteArray());
    }

    public Atr getColdAtr() {
        return mColdAtr;
    }

    /**
     * sentBlockType stays the original I-block through every recursive call, while block is what
     * is actually sent next, such as an R-block or S-block reply.
     */
    private void processT1Block(
            ByteArrayOutputStream outputStream,
            TpduT1 sentBlockType,
            TpduT1 block) throws PcscException, IOException {
        TpduT1 receivedBlock;
        try {
            receivedBlock = TpduT1.parse(rawTransmit(block.getRawTpdu()));
        } catch (RuntimeException exception) {
            // A reply that fails to parse is answered with an R-block signalling another error and
            // handling continues recursively from the card's next block.
            Logger.i(getClass().getName(), exception,
                    () -> "Error in TPDU blocks");
            processT1Block(outputStream, sentBlockType,
                    TpduT1.buildRBlock(false, ITpduT1.RBlockType.OTHER_ERROR));
            return;
        }

        switch (receivedBlock.getType()) {
            case I_BLOCK:
                outputStream.write(receivedBlock.getInfo());
                if (receivedBlock.hasMoreDataBit()) {
                    // Acknowledges a chained card block with the inverted sequence bit, e.g. a
                    // received bit of false sends an R-block with true, and recursion appends the
                    // following block.
                    processT1Block(outputStream, sentBlockType, TpduT1.buildRBlock(
                            !receivedBlock.getSequenceNumberBit(), ITpduT1.RBlockType.ACKNOWLEDGEMENT));
                }
                break;
            case R_BLOCK:
                if (ITpduT1.RBlockType.ACKNOWLEDGEMENT != receivedBlock.getRBlockType()) {
                    throw new IllegalStateException(
                            "Received R-block with error: " + receivedBlock.getRBlockType());
                }
                // An acknowledging R-block must carry the opposite bit of the I-block just sent;
                // an equal bit fails here.
                if (sentBlockType.getSequenceNumberBit()
                        == receivedBlock.getSequenceNumberBit()) {
                    throw new IllegalStateException(
                            "Received R-block with wrong sequence number bit");
                }
                break;
            case S_BLOCK:
                if (receivedBlock.hasResponseBit()) {
                    throw new IllegalStateException(
                            "Received unexpected S-block with response bit set");
                }
                switch (receivedBlock.getSBlockType()) {
                    case IFS:
                    case WTX:
                        // IFS and WTX requests are answered by echoing the first info byte in a
                        // matching S-block with the response bit set.
                        final byte value = receivedBlock.getInfo()[0];
                        Logger.v(getClass().getName(),
                                () -> "Card requests " + receivedBlock.getSBlockType()
                                        + " with value: "
                                        + value);
                        processT1Block(outputStream, sentBlockType,
                                TpduT1.buildSBlock(value, true, receivedBlock.getSBlockType()));
                        break;
                    case ABORT:
                        // The abort is acknowledged to the card before the exchange is failed with
                        // an exception.
                        processT1Block(outputStream, sentBlockType,
                                TpduT1.buildSBlock(true, receivedBlock.getSBlockType()));
                        throw new IllegalStateException("Received abort request");
                    default:
                        throw new IllegalStateException(
                                "Received unexpected S-block type: " + receivedBlock.getSBlockType());
                }
                break;
            default:
                throw new IllegalStateException(
                        "Unexpected block type: " + receivedBlock.getType());
        }
    }

    private void doPpsExchange(
            byte protocolNum,
            PpsParameters parameters) throws PcscException {
        PpsBuilder ppsBuilder = new PpsBuilder(protocolNum);
        // The PPS request is built from the CCID protocol number and the FD value and sent through
        // XfrBlock like any other data.
        final ByteBuffer requestPps = ppsBuilder.setFD(parameters.getFD()).build();
        final ByteBuffer responsePps = rawTransmit(requestPps);
        if (!checkPpsSuccess(requestPps, responsePps)) {
            throw new IllegalStateException("PPS exchange failed");
        }
    }

    private boolean getTpduT1SendSequenceNumber() {
        // Returns the current bit and then flips it, so successive calls yield false, true, false
        // and so on.
        boolean sequenceNumber = mTpduT1SendSequenceNumber;
        mTpduT1SendSequenceNumber = !mTpduT1SendSequenceNumber;
        return sequenceNumber;
    }

    private ByteBuffer rawTransmit(ByteBuffer data) throws PcscException {
        try {
            // Wraps data in an XfrBlock command and returns the data field of the matching reply.
            return sendReceive(Command.xfrBlockCommand(mCcidSequenceNumber++, data)).getData();
        } catch (CcidException exception) {
            throw new InternalErrorException(exception);
        }
    }

    private ByteBuffer powerOn(byte powerSelect) throws CcidException {
        return sendReceive(Command.powerOnCommand(mCcidSequenceNumber++, powerSelect)).getData();
    }

    private ByteBuffer powerOff() throws CcidException {
        return sendReceive(Command.powerOffCommand(mCcidSequenceNumber++)).getData();
    }

    private ByteBuffer setParameters(byte protocolNum, ByteBuffer rawParameters)
            throws PcscException {
        try {
            return sendReceive(Command.setParametersCommand(mCcidSequenceNumber++, protocolNum,
                    rawParameters)).getData();
        } catch (CcidException exception) {
            throw new InternalErrorException(exception);
        }
    }

    private Response sendReceive(Command command) throws CcidException {
        send(command);
        final Response response = receive();
        final CcidResponse expectedMessage =
                command.getCcidCommand().getCcidResponse();

        // A reply is accepted only if its message type is the one expected for this command and
        // its slot and sequence number both match the command's.
        if (expectedMessage != response.getCcidResponse(expectedMessage)
                || command.getSlot() != response.getSlot()
                || command.getSequence() != response.getSequence()) {
            throw new CcidException("Unexpected response " + response);
        }
        return response;
    }

    private void send(Command command) throws CcidException {
        final ByteBuffer commandBuffer = command.getBuffer();
        final int written =
                mPhysicalReader.getUsbConnection().bulkTransfer(mPhysicalReader.getOutputEndpoint(),
                        commandBuffer.array(), commandBuffer.limit(), TIMEOUT);

        // A negative result is a transfer error, and a short write also counts as failure because
        // the whole command must go out in one transfer.
        if (written < 0 || written != commandBuffer.limit()) {
            throw new CcidException("Send error " + written);
        }
    }

    private Response receive() throws CcidException {
        Response response;
        // Starts empty; after each packet it holds the bytes past the buffer's position once
        // addData has run, and those seed the next Response if the outer loop repeats.
        ByteBuffer messageBuffer = ByteBuffer.allocate(0);
        final ByteBuffer rawDataBuffer =
                ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
        do {
            response = new Response();

            /* Add leftovers of previous message(s) that may be located in next USB packets */
            response.addData(messageBuffer);

            /* Read Bulk packets until we get header and all data */
            while (!response.isHeaderRead() || response.bytesLeft() > 0) {
                // Reads at most RECEIVE_BUFFER_SIZE bytes per transfer into the one reused array,
                // so each packet overwrites the last.
                final int numRead = mPhysicalReader.getUsbConnection()
                        .bulkTransfer(mPhysicalReader.getInputEndpoint(),
                                rawDataBuffer.array(), rawDataBuffer.limit(), TIMEOUT);

                if (numRead < 0) {
                    throw new CcidException("BulkTransfer error " + numRead);
                } else if (numRead > rawDataBuffer.limit()) {
                    throw new CcidException("Buffer size error " + numRead);
                }

                // The slice is limited to the bytes actually read, so stale bytes from a longer
                // earlier packet are never passed to addData.
                messageBuffer = rawDataBuffer.slice();
                ((Buffer) messageBuffer).limit(numRead);
                response.addData(messageBuffer);
                // Re-slicing from the current position keeps only what lies past it, which matters
                // when one packet holds the end of one message and the start of the next.
                messageBuffer = messageBuffer.slice();
            }

            /* Check for error: command failed status bit */
            if (Utils.hasFlag(response.getStatus(), (byte) 0x40)) {
                throw new CcidException(
                        "Receive error: " + CcidError.fromValue(response.getError()));
            }
            /* Repeat while the reader requests time extension */
        } while (Utils.hasFlag(response.getStatus(), (byte) 0x80));

        return response;
    }
}
