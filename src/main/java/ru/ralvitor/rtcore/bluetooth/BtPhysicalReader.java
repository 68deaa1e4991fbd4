/*
 * Adapts a bonded Bluetooth device to the physical reader interface, offering T=1 only. Each
 * transmitter checks that the device is connected when it is created and again before every
 * transmit. It then passes the APDU bytes to the device unchanged.
 */
package ru.ralvitor.rtcore.bluetooth;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.InvalidHandleException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.exception.pcsc.ProtoMismatchException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.reader.card.Apdu;

class BtPhysicalReader implements PhysicalReader {
    /**
     * Protocol mask value for T=1, used both when negotiating and as the fixed protocol of every
     * transmitter.
     */
    private static final int SCARD_PROTOCOL_T1 = 2;

    final @NonNull BtBondedDevice mBondedDevice;

    BtPhysicalReader(@NonNull BtBondedDevice btBondedDevice) {
        mBondedDevice = Objects.requireNonNull(btBondedDevice);
    }

    @NonNull
    @Override
    public Transmitter openTransmitter() throws PcscException {
        return new BtTransmitter();
    }

    @Override
    public boolean hasT0Support() {
        return false;
    }

    @Override
    public boolean hasT1Support() {
        return true;
    }

    private class BtTransmitter implements PhysicalReader.Transmitter {
        private final int mProtocol = SCARD_PROTOCOL_T1;


        /**
         * Fails fast with InvalidHandleException when the device is not connected, so no
         * transmitter is created for an offline device.
         */
        BtTransmitter() throws InvalidHandleException {
            requireConnected();
        }

        @NonNull
        @Override
        public ByteBuffer transmit(@NonNull Apdu apdu) throws PcscException {
            requireConnected();
            return mBondedDevice.transmit(apdu.asByteBuffer());
        }

        @Override
        public int negotiate(int negotiableProtocols) throws ProtoMismatchException {
            // Only the T=1 bit counts: negotiableProtocols 3 gives 3 & 2 = 2 and returns 2, while
            // 1 gives 0 and throws.
            if ((negotiableProtocols & SCARD_PROTOCOL_T1) == 0) {
                throw new ProtoMismatchException(
                        "Support for the required protocol is missing. " +
                        "negotiableProtocols: " + negotiableProtocols);
            }

            return SCARD_PROTOCOL_T1;
        }

        private void requireConnected() throws InvalidHandleException {
            if (!mBondedDevice.isConnected()) {
                throw new InvalidHandleException("Bluetooth device is not connected");
            }
        }

        /**
         * A transmitter holds nothing beyond its protocol value, so closing has nothing to
         * release.
         */
        @Override
        public void close() {
        }

        @Override
        public int getProtocol() {
            return mProtocol;
        }
    }
}
