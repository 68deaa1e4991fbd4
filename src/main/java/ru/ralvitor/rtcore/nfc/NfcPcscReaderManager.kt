/*
 * Exposes NFC tags that support IsoDep as PCSC readers: handleNfcIntent filters discovery intents,
 * wraps the tag in an NfcPcscReader and stores it in a map keyed by the Base64 tag id, notifying
 * listeners only on first insertion. Tags leave the map when their reader reports a disconnect,
 * when an adapter broadcast reports any state other than on, or on close, and every path goes
 * through removeNfcTag, so each stored reader is announced as removed at most once. The map is
 * touched from intent handling, the receiver and reader callbacks, so access is synchronized on it
 * while notifications are sent outside the lock.
 */
package ru.ralvitor.rtcore.nfc

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.util.Base64
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import ru.ralvitor.rtcore.handle.Handle
import ru.ralvitor.rtcore.reader.AbstractPcscReaderManager
import ru.ralvitor.rtcore.reader.AllPcscReaderManager
import ru.ralvitor.rtcore.reader.PcscReader
import ru.ralvitor.rtcore.utils.ContextCloseable
import ru.ralvitor.rtcore.utils.hasPermission
import ru.ralvitor.shared.utility.Logger
import ru.ralvitor.shared.utility.OwnedLock
import ru.ralvitor.shared.utility.getParcelableExtraCompat

private const val RALVITOR_NDEF_DATA = "vnd.android.nfc://ext/ralvitor.ru:service"
private val INTENT_FILTER = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)

/**
 * Отвечает за добавление и удаление NFC-ридеров в [AllPcscReaderManager].
 *
 * Подписывается на изменения состояния NFC-адаптера и переданные интенты, а также сохраняет найденные
 * NFC-теги.
 *
 * @see ContextCloseable
 */
public class NfcPcscReaderManager internal constructor(
    context: Context,
    nfcAdapter: NfcAdapter,
    listener: AllPcscReaderManager
) : AbstractPcscReaderManager(), NfcPcscReader.Listener, ContextCloseable {

    // Holds the lock state shared by every reader created here together with the tag map.
    private val adapter = Adapter(nfcAdapter)
    private var broadcastReceiver: BroadcastReceiver?

    init {
        // The supplied AllPcscReaderManager is what receives the reader added and removed
        // notifications.
        addListener(listener)
        broadcastReceiver = registerBroadcastReceiver(context)
    }

    // Opening needs no NFC-specific state; the Handle is built from the reader and the requested
    // mode alone.
    override fun open(
        allPcscReaderManager: AllPcscReaderManager,
        reader: PcscReader,
        shareMode: Handle.ShareMode,
        preferredProtocols: Int
    ): Handle = Handle.getInstance(allPcscReaderManager, reader, shareMode, preferredProtocols)

    /**
     * Парсит интент, выделяя Ralvitor из тегов NFC, а также добавляет их в [AllPcscReaderManager].
     *
     * @param mainScope [CoroutineScope], передаваемый создаваемому [NfcPcscReader]
     */
    public fun handleNfcIntent(mainScope: CoroutineScope, intent: Intent) {
        // Any action other than tech or NDEF discovery is ignored.
        if (intent.action != NfcAdapter.ACTION_TECH_DISCOVERED &&
            intent.action != NfcAdapter.ACTION_NDEF_DISCOVERED
        ) {
            return
        }
        // Tech-discovered intents pass whatever their data; NDEF intents must carry exactly the
        // ralvitor service URI.
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED &&
            intent.dataString != RALVITOR_NDEF_DATA
        ) {
            return
        }
        val tag = intent.getParcelableExtraCompat(NfcAdapter.EXTRA_TAG, Tag::class.java) ?: return
        // Tags without IsoDep give null here and are skipped without logging.
        IsoDep.get(tag)?.let { isoDep ->
            try {
                // Failures while building the reader or registering it are logged and swallowed,
                // so the intent is consumed without adding anything.
                NfcPcscReader(adapter.lockState, isoDep, mainScope).also {
                    it.addListener(this)
                    // If a tag with the same id is already tracked, the existing entry stays and
                    // nothing is announced.
                    addNfcTag(NfcTag(reader = it))
                }
            } catch (e: Exception) {
                Logger.w(NfcPcscReaderManager::class.qualifiedName, e) {
                    "Cannot add ${NfcPcscReader::class.simpleName}, $tag"
                }
            }
        }
    }

    override fun onReaderDisconnected(reader: NfcPcscReader) {
        // The key is recomputed from the reader's tag id, matching how addNfcTag built it.
        removeNfcTag(reader.protocol.tag.id)
    }

    override fun close(context: Context) {
        // Unregistering first stops adapter broadcasts from racing with the final cleanup, after
        // which each remaining reader is reported removed.
        unregisterBroadcastReceiver(context)
        removeAllTags()
    }

    // The receiver is registered on the application context and exported so the system's
    // adapter-state broadcasts reach it.
    private fun registerBroadcastReceiver(context: Context): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, receivedIntent: Intent) {
                Logger.d(NfcPcscReaderManager::class.qualifiedName) {
                    "onReceive($receivedIntent)"
                }
                // A missing extra defaults to STATE_OFF, so such intents, and also
                // STATE_TURNING_ON and STATE_TURNING_OFF, clear all tags.
                if (receivedIntent.getIntExtra(
                        NfcAdapter.EXTRA_ADAPTER_STATE,
                        NfcAdapter.STATE_OFF
                    ) != NfcAdapter.STATE_ON
                ) {
                    removeAllTags()
                }
            }
        }.also { receiver ->
            ContextCompat.registerReceiver(
                context.applicationContext,
                receiver,
                INTENT_FILTER,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    // The application context is used to match the one the receiver was registered on.
    private fun unregisterBroadcastReceiver(context: Context) {
        broadcastReceiver?.let { broadcastReceiver ->
            context.applicationContext.unregisterReceiver(broadcastReceiver)
        }
    }

    private fun addNfcTag(nfcTag: NfcTag) {
        // Both this and removeNfcTag encode with flags 0, so the same id bytes always produce the
        // same key string.
        val key = Base64.encodeToString(nfcTag.tagId, 0)
        // Checking and inserting under one lock stops two intents for the same tag from both
        // announcing it.
        val mapContainsKey = synchronized(adapter.nfcTags) {
            val containsKey = adapter.nfcTags.containsKey(key)
            if (!containsKey) {
                adapter.nfcTags[key] = nfcTag
            }
            containsKey
        }
        // The listener is notified outside the lock so callbacks never run while the map is held.
        if (!mapContainsKey) {
            notifyReaderAdded(nfcTag.reader)
        }
    }

    private fun removeNfcTag(tagId: ByteArray) {
        val removedNfcTag = synchronized(adapter.nfcTags) {
            // remove returns null once the entry is gone, so a second removal path for the same
            // tag sends no notification.
            adapter.nfcTags.remove(Base64.encodeToString(tagId, 0))
        }
        if (removedNfcTag != null) {
            notifyReaderRemoved(removedNfcTag.reader)
        }
    }

    private fun removeAllTags() {
        synchronized(adapter.nfcTags) {
            // A snapshot is taken under the lock and each removal relocks; tags removed
            // concurrently in between are skipped by the null check.
            adapter.nfcTags.values.toTypedArray()
        }.forEach { nfcTag ->
            removeNfcTag(nfcTag.tagId)
        }
    }

    private data class Adapter(val nfcAdapter: NfcAdapter) {
        val lockState: OwnedLock.LockState = OwnedLock.LockState()
        val nfcTags: MutableMap<String, NfcTag> = HashMap()
    }

    private class NfcTag(val reader: NfcPcscReader) {
        /**
         * The id is read through the reader on each access rather than copied when the tag is
         * stored.
         */
        val tagId: ByteArray
            get() = reader.protocol.tag.id
    }
}

/**
 * Gives the default adapter only when NFC permission is granted and the device has one; otherwise
 * logs why and returns null.
 */
public fun Context.getNfcAdapter(): NfcAdapter? {
    return if (hasPermission(this, Manifest.permission.NFC)) {
        NfcAdapter.getDefaultAdapter(this)
            ?: run {
                Logger.w(NfcPcscReaderManager::class.qualifiedName) {
                    "Ralvitor will not be reachable via NFC: NfcAdapter not found"
                }
                null
            }
    } else {
        Logger.w(NfcPcscReaderManager::class.qualifiedName) {
            "Ralvitor will not be reachable via NFC: ${Manifest.permission.NFC} is not granted"
        }
        null
    }
}
