/*
 * Builds a PKCS#11 module by loading a native library through JNA and wrapping it in the Ralvitor
 * low-level API, with the Ralvitor high-level and attribute factories.
 */
package com.ixretix.adis.sign.ralvitor.pkcs11

import com.sun.jna.Native
import ru.ralvitor.pkcs11jna.RtPkcs11
import ru.ralvitor.pkcs11wrapper.main.Pkcs11BaseModule
import ru.ralvitor.pkcs11wrapper.ralvitor.attribute.RtPkcs11AttributeFactory
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelFactory
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11Api
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11HighLevelFactory

/**
 * The library is loaded in the constructor, and Native.load throws if no library with this name
 * can be found.
 */
class RtPkcs11Module(
    name: String = "rtpkcs11ecp",
) : Pkcs11BaseModule(
    RtPkcs11Api(
        RtPkcs11JnaLowLevelApi(
            Native.load(name, RtPkcs11::class.java),
            RtPkcs11JnaLowLevelFactory()
        )
    ),
    RtPkcs11HighLevelFactory(),
    RtPkcs11AttributeFactory(),
)
