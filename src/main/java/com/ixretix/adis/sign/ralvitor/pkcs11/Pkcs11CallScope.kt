package com.ixretix.adis.sign.ralvitor.pkcs11

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * PKCS#11 calls all run on one thread, so calls from different coroutines never interleave on the library.
 */
object Pkcs11CallScope {
    private val dispatcher = Executors.newSingleThreadExecutor { Thread(it, "pkcs11") }.asCoroutineDispatcher()

    suspend fun <T> withPkcs11CallContext(block: suspend CoroutineScope.() -> T): T =
        withContext(dispatcher, block)
}
