/*
 * Extension helpers that read token data inside Pkcs11CallScope.withPkcs11CallContext: the serial
 * number is returned with its padding trimmed, and the token model is worked out from a
 * short-lived session plus the token's standard and extended info.
 */
package com.ixretix.adis.sign.ralvitor.pkcs11

import com.ixretix.adis.sign.ralvitor.tokeninfo.model.TokenModel
import com.ixretix.adis.sign.ralvitor.tokeninfo.model.defineTokenModel
import ru.ralvitor.pkcs11wrapper.datatype.Pkcs11TokenInfo
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token
import ru.ralvitor.pkcs11wrapper.ralvitor.main.RtPkcs11Token

/**
 * PKCS#11 pads fixed-length token info fields with trailing blanks, so trimEnd removes that
 * padding.
 */
val Pkcs11TokenInfo.serialNumberTrimmed: String
    get() = serialNumber.trimEnd().toString()

suspend fun Pkcs11Token.getSerialNumber(): String =
    Pkcs11CallScope.withPkcs11CallContext {
        tokenInfo.serialNumberTrimmed
    }

/**
 * Only works for tokens from a Ralvitor module; any other Pkcs11Token fails the cast with
 * ClassCastException.
 */
suspend fun Pkcs11Token.getTokenModel(): TokenModel =
    Pkcs11CallScope.withPkcs11CallContext {
        // use closes the session once defineTokenModel returns or throws.
        openSession(false).use { session ->
            defineTokenModel(
                session,
                tokenInfo,
                (this@getTokenModel as RtPkcs11Token).tokenInfoExtended
            )
        }
    }
