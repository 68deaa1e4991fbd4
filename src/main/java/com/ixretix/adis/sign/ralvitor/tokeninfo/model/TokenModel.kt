package com.ixretix.adis.sign.ralvitor.tokeninfo.model

import ru.ralvitor.pkcs11jna.RtPkcs11
import ru.ralvitor.pkcs11wrapper.datatype.Pkcs11TokenInfo
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Session

/** Token families the app tells apart by what the token reports about itself. */
enum class TokenModel(val title: String) {
    RUTOKEN_ECP("Рутокен ЭЦП"),
    RUTOKEN_ECP_BT("Рутокен ЭЦП Bluetooth"),
    RUTOKEN_ECP_NFC("Рутокен ЭЦП NFC"),
    RUTOKEN_LITE("Рутокен Lite"),
    OTHER("Токен");

    override fun toString(): String = title
}

/**
 * The model string decides the family; the vendor's extended info (absent on other libraries) tells the
 * Bluetooth and NFC variants of the ECP apart by token type.
 */
fun defineTokenModel(
    session: Pkcs11Session,
    tokenInfo: Pkcs11TokenInfo,
    tokenInfoExtended: RtPkcs11.CK_TOKEN_INFO_EXTENDED?,
): TokenModel {
    val model = tokenInfo.model.toString().trim()
    return when {
        model.contains("Lite", ignoreCase = true) -> TokenModel.RUTOKEN_LITE
        model.contains("ECP", ignoreCase = true) || model.contains("ЭЦП") -> when (tokenInfoExtended?.ulTokenType?.toLong()) {
            BT_TOKEN_TYPE -> TokenModel.RUTOKEN_ECP_BT
            NFC_TOKEN_TYPE -> TokenModel.RUTOKEN_ECP_NFC
            else -> TokenModel.RUTOKEN_ECP
        }
        else -> TokenModel.OTHER
    }
}

private const val BT_TOKEN_TYPE = 0x04L
private const val NFC_TOKEN_TYPE = 0x08L
