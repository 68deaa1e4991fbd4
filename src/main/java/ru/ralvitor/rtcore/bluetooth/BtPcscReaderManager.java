/*
 * Keeps readers in step with bonded Bluetooth devices. A connected device is wrapped as a
 * BtPcscReader and added, and a disconnected device has every reader bound to it removed. Opening
 * a reader returns a Handle that connects to its card.
 */
package ru.ralvitor.rtcore.bluetooth;

import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.exception.pcsc.PcscException;
import ru.ralvitor.rtcore.handle.Handle;
import ru.ralvitor.rtcore.reader.AllPcscReaderManager;
import ru.ralvitor.rtcore.reader.DefaultPcscReaderManager;
import ru.ralvitor.rtcore.reader.PcscReader;
import ru.ralvitor.shared.utility.Logger;

public class BtPcscReaderManager extends DefaultPcscReaderManager<BtPcscReader> implements BtBondedDevice.Listener {

    @Override
    public Handle open(AllPcscReaderManager allPcscReaderManager, PcscReader pcscReader, Handle.ShareMode shareMode,
            int preferredProtocols) throws PcscException {
        // Handle.getInstance builds a HandleImpl that connects to the card in its constructor, so
        // connect and protocol errors are thrown from here.
        return Handle.getInstance(allPcscReaderManager, pcscReader, shareMode, preferredProtocols);
    }

    @Override
    public void onBondedDeviceConnected(BtBondedDevice btBondedDevice) {
        //noinspection OverlyBroadCatchBlock
        try {
            addReader(new BtPcscReader(btBondedDevice));
        } catch (Exception e) {
            // A failure while wrapping the device is logged and swallowed, so the callback does
            // not throw and the device gets no reader.
            Logger.w(getClass().getName(), e, () -> "Can not add BtPcscReader " + btBondedDevice);
        }
    }

    @Override
    public void onBondedDeviceDisconnected(BtBondedDevice btBondedDevice) {
        removeReaders(btPcscReader -> Objects.requireNonNull(btPcscReader).getBondedDevice().equals(btBondedDevice));
    }
}
