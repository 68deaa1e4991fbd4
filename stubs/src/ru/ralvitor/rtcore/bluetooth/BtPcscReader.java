/*
 * Stand-in of the token SDK's Bluetooth reader: the reader of one bonded token, its physical side BtPhysicalReader.
 */
package ru.ralvitor.rtcore.bluetooth;

import java.util.Objects;

import ru.ralvitor.rtcore.bluetooth.device.BtBondedDevice;
import ru.ralvitor.rtcore.reader.AbstractPcscReader;

public class BtPcscReader extends AbstractPcscReader<BtPhysicalReader> {
    private final BtBondedDevice mBondedDevice;
    private final BtPhysicalReader mPhysicalReader;

    public BtPcscReader(BtBondedDevice bondedDevice) {
        super("Ralvitor BT");
        mBondedDevice = Objects.requireNonNull(bondedDevice);
        mPhysicalReader = new BtPhysicalReader(bondedDevice);
    }

    public BtBondedDevice getBondedDevice() {
        return mBondedDevice;
    }

    @Override
    protected BtPhysicalReader getPhysicalReader() {
        return mPhysicalReader;
    }
}
