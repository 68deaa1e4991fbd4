/*
 * Stand-in of the token SDK's bonded Bluetooth token (a device, not on the test host): APDU exchange and link state.
 */
package ru.ralvitor.rtcore.bluetooth.device;

import java.nio.ByteBuffer;

import ru.ralvitor.rtcore.exception.pcsc.PcscException;

public interface BtBondedDevice {
    interface Listener {
        void onBondedDeviceConnected(BtBondedDevice btBondedDevice);

        void onBondedDeviceDisconnected(BtBondedDevice btBondedDevice);
    }

    ByteBuffer transmit(ByteBuffer apdu) throws PcscException;

    boolean isConnected();
}
