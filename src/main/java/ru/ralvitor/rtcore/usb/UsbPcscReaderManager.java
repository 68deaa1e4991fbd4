package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.Objects;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

/**
 * {@link UsbPcscReaderManager} manages USB devices attachments.
 * <p>
 * It accumulates {@link UsbPcscReader readers} from USB devices attached and provides {@link Handle
 * handles} to them.
 *
 * @param <TReader> general reader type
 */
public abstract class UsbPcscReaderManager<TReader extends UsbPcscReader<?>>
        extends DefaultPcscReaderManager<TReader> implements UsbDeviceManager.Listener {
    private final UsbManager mUsbManager;

    /**
     * Initializes object of {@link UsbPcscReaderManager}
     *
     * @param usbManager the USB manager to be used
     */
    protected UsbPcscReaderManager(UsbManager usbManager) {
        // Rejecting null here makes a bad argument fail at construction instead of on the first
        // device attachment.
        mUsbManager = Objects.requireNonNull(usbManager);
    }

    @Override
    public Handle open(AllPcscReaderManager allPcscReaderManager, PcscReader reader,
            Handle.ShareMode shareMode, int preferredProtocols) throws PcscException {
        return Handle.getInstance(allPcscReaderManager, reader, shareMode, preferredProtocols);
    }

    @Override
    public void onDeviceAttached(UsbDevice device) {
        Logger.d(getClass().getName(), () -> "onDeviceAttached " + device);

        // Each smart-card interface becomes its own reader, so one device can add several readers.
        // A device with no such interface adds none.
        for (int i = 0; i != device.getInterfaceCount(); ++i) {
            final UsbInterface usbInterface = device.getInterface(i);
            if (UsbHelperKt.isSmartCardInterface(usbInterface)) {
                try {
                    addReader(makeReader(mUsbManager, device, usbInterface));
                } catch (Exception exception) {
                    Logger.w(getClass().getName(), exception,
                            () -> "Can not add reader for: " + usbInterface + ", " + device);
                }
            }
        }
    }

    @Override
    public void onDeviceDetached(UsbDevice device) {
        Logger.d(getClass().getName(), () -> "onDeviceDetached " + device);

        // Every reader whose device equals the detached one is removed, which drops all readers
        // made from that device's interfaces together.
        removeReaders(reader -> Objects.requireNonNull(reader).getDevice().equals(device));
    }

    /**
     * Creates the {@link UsbPcscReader} object
     *
     * @param usbManager the USB manager
     * @param device the USB device
     * @param iface the USB device interface
     * @return the {@link UsbPcscReader} object
     * @throws PcscException if PC/SC error occurs
     */
    protected abstract TReader makeReader(UsbManager usbManager,
            UsbDevice device, UsbInterface iface)
            throws PcscException;
}
