package com.ixretix.adis.sign.ralvitor.pkcs11

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.ralvitor.pkcs11wrapper.main.Pkcs11BaseModule
import ru.ralvitor.pkcs11wrapper.main.Pkcs11Token
import ru.ralvitor.rtpcscbridge.RtPcscBridge
import ru.ralvitor.rttransport.RtTransport

/**
 * Follows the owner's lifecycle: the module is initialised on start and finalised on stop. While started, each
 * reader that comes or goes makes it re-read the token slots, and listeners hear of tokens added and removed.
 */
class Pkcs11Launcher(private val module: Pkcs11BaseModule) : DefaultLifecycleObserver {
    interface Listener {
        fun onTokenAdded(token: Pkcs11Token)
        fun onTokenRemoved(token: Pkcs11Token)
    }

    private val listeners = mutableListOf<Listener>()
    private val tokens = mutableMapOf<Long, Pkcs11Token>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var initialized = false
    private var lifecycleJob: Job? = null

    private val readerObserver = object : RtTransport.PcscReaderObserver {
        override fun onReaderAdded(reader: RtTransport.PcscReader) = rescan()
        override fun onReaderRemoved(reader: RtTransport.PcscReader) = rescan()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        val previous = lifecycleJob
        lifecycleJob = scope.launch {
            previous?.join()
            Pkcs11CallScope.withPkcs11CallContext {
                module.initializeModule()
                initialized = true
            }
            RtPcscBridge.getTransport().addPcscReaderObserver(readerObserver)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val previous = lifecycleJob
        lifecycleJob = scope.launch {
            previous?.join()
            RtPcscBridge.getTransport().removePcscReaderObserver(readerObserver)
            Pkcs11CallScope.withPkcs11CallContext {
                if (initialized) module.finalizeModule()
                initialized = false
                tokens.clear()
            }
        }
    }

    private fun rescan() {
        scope.launch {
            val (added, removed) = Pkcs11CallScope.withPkcs11CallContext {
                // with no reader present no token is reachable
                val present = if (!initialized || RtPcscBridge.getTransport().readers.isEmpty()) emptyList()
                else module.tokens
                val ids = present.map { it.slotId }.toSet()
                val removed = tokens.filterKeys { it !in ids }.values.toList()
                removed.forEach { tokens.remove(it.slotId) }
                val added = present.filter { it.slotId !in tokens.keys }
                added.forEach { tokens[it.slotId] = it }
                added to removed
            }
            removed.forEach { t -> listeners.forEach { it.onTokenRemoved(t) } }
            added.forEach { t -> listeners.forEach { it.onTokenAdded(t) } }
        }
    }
}
