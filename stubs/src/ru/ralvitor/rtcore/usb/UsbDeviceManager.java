/*
 * Stand-in of the token SDK's USB device watcher (USB hardware is not on the test host): only its listener contract.
 */
package ru.ralvitor.rtcore.usb;

import android.hardware.usb.UsbDevice;

public final class UsbDeviceManager {
    public interface Listener {
        void onDeviceAttached(UsbDevice device);

        void onDeviceDetached(UsbDevice device);
    }

    private UsbDeviceManager() {
    }
}
