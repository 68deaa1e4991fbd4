/*
 * Looks up the platform BluetoothManager for a Context, returning null and logging a warning when
 * the legacy BLUETOOTH permission is missing before Android S or when the system service is
 * absent. It also checks whether a device is a classic-Bluetooth device whose name contains a
 * fixed marker, and declares a filter for adapter-state, bond-state and ACL-disconnect broadcasts.
 */
package ru.ralvitor.rtcore.bluetooth.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresPermission
import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.isAndroidAtLeast

private val INTENT_FILTER: IntentFilter = IntentFilter().apply {
    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
}

private const val RALVITOR_BT_NAME_PREFIX = "Ralvitor ECP BT"

/**
 * From Android S on, the permission check is skipped, so only the service lookup decides the
 * result; on API 30 without BLUETOOTH granted, null comes back before the service is queried.
 */
public fun Context.getBluetoothManager(): BluetoothManager? {
    return if (!isAndroidAtLeast(Build.VERSION_CODES.S) &&
        !hasPermission(this, Manifest.permission.BLUETOOTH)
    ) {
        Logger.w(BtBondedDeviceManager::class.qualifiedName) {
            "Ralvitor will not be reachable via bluetooth: ${Manifest.permission.BLUETOOTH} " +
                    "is not granted"
        }
        null
    } else {
        // The safe cast makes a service of an unexpected type yield null just like a missing
        // service.
        getSystemService(Context.BLUETOOTH_SERVICE)
            .let { it as? BluetoothManager }
            .also {
                if (it == null) {
                    Logger.w(BtBondedDeviceManager::class.qualifiedName) {
                        "Ralvitor will not be reachable via Bluetooth: BluetoothManager not found"
                    }
                }
            }
    }
}

@RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
private fun BluetoothDevice.isRalvitorBluetoothClassic(): Boolean {
    // Dual-mode and LE devices are rejected here before their name is ever read.
    if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC) {
        return false
    }

    // The name may be unavailable, so such devices are logged and never treated as Ralvitor.
    if (name == null) {
        Logger.w(BtBondedDeviceManager::class.qualifiedName) {
            "Skipping device at $address because its name could not be retrieved."
        }
        return false
    }

    // The marker may appear anywhere in the name and is matched case-sensitively.
    return name.contains(RALVITOR_BT_NAME_PREFIX)
}
