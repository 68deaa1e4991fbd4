// Stand-in of the token SDK's USB helpers: a smart-card (CCID class 0x0B) interface test.
package ru.ralvitor.rtcore.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbInterface

fun isSmartCardInterface(usbInterface: UsbInterface): Boolean =
    usbInterface.interfaceClass == UsbConstants.USB_CLASS_CSCID
