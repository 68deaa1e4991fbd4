package com.ixretix.adis.sign.ralvitor.tokenmanager

import com.ixretix.adis.sign.ralvitor.pkcs11.Pkcs11Launcher
import com.ixretix.adis.sign.ralvitor.pkcs11.getSerialNumber
import com.ixretix.adis.sign.ralvitor.pkcs11.getTokenModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token
import java.util.concurrent.CompletableFuture

/** Keeps the tokens the launcher reports; hands out the first one as it comes. */
class TokenManager : Pkcs11Launcher.Listener {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tokens = mutableListOf<Pkcs11Token>()
    private var firstToken = CompletableDeferred<Pkcs11Token>()

    @Synchronized
    override fun onTokenAdded(token: Pkcs11Token) {
        tokens.add(token)
        firstToken.complete(tokens.first())
    }

    @Synchronized
    override fun onTokenRemoved(token: Pkcs11Token) {
        tokens.remove(token)
        if (tokens.isEmpty()) {
            if (firstToken.isCompleted) firstToken = CompletableDeferred()
        } else {
            firstToken = CompletableDeferred(tokens.first())
        }
    }

    /** Completes with the first token present, once there is one. */
    @Synchronized
    fun getFirstTokenAsync(): Deferred<RtPkcs11TokenData> {
        val first = firstToken
        return scope.async {
            val token = first.await()
            RtPkcs11TokenData(token, token.getSerialNumber(), token.getTokenModel())
        }
    }

    fun <T> convertDeferredToCompletableFuture(deferred: Deferred<T>): CompletableFuture<T> =
        deferred.asCompletableFuture()
}
