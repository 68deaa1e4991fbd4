/*
 * Stand-in of the token SDK's USB reader (USB devices are hardware, not on the test host): a reader on one
 * UsbDevice; its physical side uses the smart-card interface's bulk endpoints over a shared device connection.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.InternalErrorException;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;
import ru.ralvitor.rtcore.reader.PhysicalReader;
import ru.ralvitor.shared.utility.store.Store;

public abstract class UsbPcscReader<R extends UsbPcscReader.UsbPhysicalReader> extends AbstractPcscReader<R> {
    private final UsbDevice mDevice;

    protected UsbPcscReader(UsbDevice device) {
        super("Ralvitor USB");
        mDevice = Objects.requireNonNull(device);
    }

    public UsbDevice getDevice() {
        return mDevice;
    }

    public abstract static class UsbPhysicalReader implements PhysicalReader {
        private final UsbInterface mInterface;
        private final Store<UsbDeviceConnection> mConnectionStore;
        private UsbDeviceConnection mConnection;
        private int mAcquired;

        protected UsbPhysicalReader(UsbInterface usbInterface, Store<UsbDeviceConnection> usbConnectionStore) {
            mInterface = Objects.requireNonNull(usbInterface);
            mConnectionStore = Objects.requireNonNull(usbConnectionStore);
        }

        public synchronized UsbDeviceConnection acquireUsbConnection() throws PcscException {
            if (mAcquired == 0) {
                try {
                    mConnection = mConnectionStore.acquire();
                } catch (Exception e) {
                    throw new InternalErrorException("Cannot open USB connection", e);
                }
                if (!mConnection.claimInterface(mInterface, true)) {
                    mConnectionStore.release();
                    throw new InternalErrorException("Cannot claim USB interface " + mInterface);
                }
            }
            mAcquired++;
            return mConnection;
        }

        public synchronized void releaseUsbConnection() {
            if (mAcquired > 0 && --mAcquired == 0) {
                mConnection.releaseInterface(mInterface);
                mConnection = null;
                mConnectionStore.release();
            }
        }

        public synchronized UsbDeviceConnection getUsbConnection() {
            if (mConnection == null)
                throw new IllegalStateException("USB connection is not acquired");
            return mConnection;
        }

        private UsbEndpoint bulkEndpoint(int direction) {
            for (int i = 0; i < mInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = mInterface.getEndpoint(i);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction)
                    return endpoint;
            }
            throw new IllegalStateException("No bulk endpoint in " + mInterface);
        }

        public UsbEndpoint getInputEndpoint() {
            return bulkEndpoint(UsbConstants.USB_DIR_IN);
        }

        public UsbEndpoint getOutputEndpoint() {
            return bulkEndpoint(UsbConstants.USB_DIR_OUT);
        }
    }
}
