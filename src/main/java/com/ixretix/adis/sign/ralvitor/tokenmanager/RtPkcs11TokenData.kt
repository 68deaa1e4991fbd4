package com.ixretix.adis.sign.ralvitor.tokenmanager

import com.ixretix.adis.sign.ralvitor.tokeninfo.model.TokenModel
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token

/** A token found by the launcher, with what was read from it. */
data class RtPkcs11TokenData(
    val token: Pkcs11Token,
    val serialNumber: String,
    val model: TokenModel,
) {
    override fun toString(): String = "$model ($serialNumber)"
}
