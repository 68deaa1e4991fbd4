/*
 * Stand-in of the token SDK's bonded Bluetooth device manager (Bluetooth hardware is not on the test host); its helper functions are in BtBondedDeviceManager.kt.
 */
package ru.ralvitor.rtcore.bluetooth.device;

public final class BtBondedDeviceManager {
    private BtBondedDeviceManager() {
    }
}
