package ru.ralvitor.rtcore.usb.ccid;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.rtcore.usb.UsbPcscReader;
import ru.ralvitor.shared.utility.Logger;
import ru.ralvitor.shared.utility.store.Store;

/**
 * {@link AbstractCcidPcscReader} implements reading logic on CCID specification.
 *
 * @param <R> reader type
 */
abstract class AbstractCcidPcscReader<R extends AbstractCcidPcscReader.CcidPhysicalReader>
        extends UsbPcscReader<R> {
    /**
     * Initializes object of {@link AbstractCcidPcscReader}
     *
     * @param device the USB device
     */
    AbstractCcidPcscReader(UsbDevice device) {
        super(device);
    }

    /**
     * {@link CcidPhysicalReader} is a back-end implementation of {@link PhysicalReader} based on CCID specification.
     * <p>
     * The {@link CcidPhysicalReader} manages reader state and provides internal interface for sending and receiving raw bytes.
     */
    static protected class CcidPhysicalReader extends UsbPcscReader.UsbPhysicalReader {

        private final CcidDescriptorInfo mCcidDescriptorInfo;

        /**
         * Initializes object of {@link CcidPhysicalReader}
         *
         * @param usbInterface the USB interface
         * @param usbConnectionStore the storage for USB connection
         * @throws PcscException if PC/SC error occurs
         */
        CcidPhysicalReader(
                UsbInterface usbInterface,
                Store<UsbDeviceConnection> usbConnectionStore) throws PcscException {
            super(usbInterface, usbConnectionStore);

            // The connection is held only while the raw descriptors are parsed. It is released in
            // finally whether parsing succeeds or fails, so construction leaves nothing acquired.
            final UsbDeviceConnection usbConnection = acquireUsbConnection();
            try {
                mCcidDescriptorInfo = CcidDescriptorInfo.parse(usbConnection.getRawDescriptors());
                Logger.v(getClass().getName(), () -> "CCID descriptor: " + mCcidDescriptorInfo);
            } catch (Exception exception) {
                // Any parse failure is reported as a PcscException. Because the descriptor field
                // is final, a reader is never built without parsed descriptor info.
                throw new InternalErrorException("Cannot create CcidPhysicalReader", exception);
            } finally {
                releaseUsbConnection();
            }
        }

        @Override
        public PhysicalReader.Transmitter openTransmitter() throws PcscException {
            // Every transmitter reuses the descriptor info parsed once in the constructor.
            return new CcidTransmitter(this, mCcidDescriptorInfo);
        }

        @Override
        public boolean hasT0Support() {
            // T=0 and T=1 support is taken only from the reader's descriptor, never from the card.
            return mCcidDescriptorInfo.isSupportedT0();
        }

        @Override
        public boolean hasT1Support() {
            return mCcidDescriptorInfo.isSupportedT1();
        }
    }
}
