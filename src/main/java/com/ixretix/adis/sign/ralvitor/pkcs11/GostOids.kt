package com.ixretix.adis.sign.ralvitor.pkcs11

/**
 * Each OID value includes the DER tag 0x06 and length 0x08 before its 8 content bytes.
 */
object GostOids {
    // DER-encoded OID 1.2.643.7.1.1.2.2 (GOST R 34.11-2012, 256 bit)
    val GOSTR3411_2012_256_OID = byteArrayOf(
        0x06, 0x08, 0x2A, 0x85.toByte(), 0x03, 0x07, 0x01, 0x01, 0x02, 0x02
    )
}
