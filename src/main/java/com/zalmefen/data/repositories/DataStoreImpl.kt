/*
 * Keeps byte arrays as files under the app's files directory, one file per key, optionally
 * encrypted with a streaming AEAD and backed by a small in-memory cache. Every read, write or
 * delete first checks that the calling coroutine's Job owns the transaction mutex taken by lock(),
 * so callers bracket access with lock() and unlock(). A second mutex serializes single operations
 * and guards the reentrancy counter and the set of keys changed in the current transaction. When
 * the outermost unlock() releases the transaction, each subscriber registered for a changed key
 * gets a signal on its conflated channel.
 */
package com.zalmefen.data.repositories

import com.google.crypto.tink.StreamingAead
import android.content.Context
import android.util.LruCache
import com.zalmefen.utils.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import security.crypto.CryptoConfig
import security.crypto.EncryptedFileInputStream
import security.crypto.EncryptedFileOutputStream
import app.prefs.StringSettings

class DataStoreImpl(private val context: Context,
                    private val testPreference: StringSettings,
                    private val cryptoConfig: CryptoConfig): DataStore, DataLocker {
    /**
     * Held for the length of one operation; it also guards extraLockCounter and
     * transactionChangeList, which lock() and unlock() read and write under it.
     */
    private val operationLocker = Mutex()
    private val changeSubscribersLocker = Mutex()
    /**
     * Keys saved or deleted since the transaction began; the outermost unlock() hands them to
     * subscribers and resets the set.
     */
    private var transactionChangeList = setOf<String>()
    /**
     * Holds at most 20 entries; get() serves a cached value only while its file still exists.
     */
    private val cache = LruCache<String, ByteArray?>(20)
    /**
     * Counts nested lock() calls by the owning Job beyond the first; lock(), lock(), unlock(),
     * unlock() takes it 0, 1, 0, and the last call then releases the mutex.
     */
    private var extraLockCounter = 0
    /**
     * Locked with the caller's Job as owner, which lets holdsLock tell the owning coroutine from
     * others.
     */
    private val transactionLock = Mutex()
    /**
     * Maps a data key to its subscribers; lists are replaced, not mutated, and
     * changeSubscribersLocker guards the map.
     */
    private val changeSubscribersMap = mutableMapOf<String, List<ChangeSubscriptionPair>>()

    private fun ensureCorrectKey(key:String) {
        // An empty key makes key[0] throw an index exception instead of this one.
        if (key[0] == '/') {
            throw IllegalArgumentException("don't use lead '/' in key")
        }
    }

    private fun ensureTransactionLock(coroutineContext: CoroutineContext) {
        if (!transactionLock.isLocked) {
           throw IllegalStateException("Use DataStoreLocker.Lock before access to DataStore.")
        }
        // The context must contain a Job; the owner checked here is the one lock() passed to
        // transactionLock.
        if (!transactionLock.holdsLock(coroutineContext[Job]!!)) {
            throw IllegalStateException("DataStoreLocker locked by another coroutine")
        }
    }

    private fun getEncryptedInputStream(file: File, streamingEncryption: StreamingAead): EncryptedFileInputStream {
        val fis = FileInputStream(file)
        // The file name is the associated data, so for key "a/b" the ciphertext is bound to "b"
        // and must be read back under that same name.
        val decrypt = streamingEncryption.newDecryptingStream(fis, file.name.toByteArray(StandardCharsets.UTF_8))
        return EncryptedFileInputStream(fis.fd, decrypt)
    }

    private fun getEncryptedOutputStream(file: File, streamingEncryption: StreamingAead): EncryptedFileOutputStream {
        val fOut = FileOutputStream(file)
        val encrypt = streamingEncryption.newEncryptingStream(fOut, file.name.toByteArray(StandardCharsets.UTF_8))
        return EncryptedFileOutputStream(fOut.fd, encrypt)
    }

    // Encrypted when the config holds an encryption, else a plain stream.
    private fun getFileInput(file: File): FileInputStream {
        val streamingEncryption = cryptoConfig.streamingEncryption ?: return FileInputStream(file)
        return getEncryptedInputStream(file, streamingEncryption)
    }

    // Encrypted when the config holds an encryption, else a plain stream.
    private fun getFileOutput(file: File): FileOutputStream {
        val streamingEncryption = cryptoConfig.streamingEncryption ?: return FileOutputStream(file)
        return getEncryptedOutputStream(file, streamingEncryption)
    }

    /**
     * Keys may contain '/', which gives nested paths such as filesDir/a/b; save() creates the
     * missing directories.
     */
    private fun getFullFilePath(key: String) =
        context.filesDir.path + "/" + key

    private fun writeFile(data: ByteArray, outputStream: FileOutputStream) {
        outputStream.let {
            it.write(data)
            it.flush()
            it.close()
        }
    }

    override suspend fun delete(key: String) {
        operationLocker.lock()
        try {
            ensureTransactionLock(kotlin.coroutines.coroutineContext)
            ensureCorrectKey(key)

            // The key is dropped from the cache even when no file exists, but a change is recorded
            // only when a file was actually deleted.
            cache.remove(key)
            val fullFilePath = getFullFilePath(key)
            val file = File(fullFilePath)
            if (file.exists()) {
                file.delete()
                AppLogger.info(this, "file '$fullFilePath' deleted")
                transactionChangeList = transactionChangeList + key
            }
        } finally {
            operationLocker.unlock()
        }

    }

    override suspend fun get(key: String): ByteArray? {
        operationLocker.lock()
        try {
            ensureTransactionLock(kotlin.coroutines.coroutineContext)
            ensureCorrectKey(key)
            val cadhedValue = cache[key]

            val fullFilePath = getFullFilePath(key)
            val file = File(fullFilePath)
            // The existence check stops a file removed outside this class from being served from
            // the cache.
            if (cadhedValue != null && file.exists()) {
                return cadhedValue
            }

            val fileData = if (file.exists()) {
                getFileInput(file).use {
                    // A failed read yields null, which the caller sees as a missing value and
                    // which is not cached.
                    kotlin.runCatching { it.readBytes() }.getOrNull()
                }
            } else {
                null
            }
            fileData?.let {
                cache.put(key, it)
            }
            return fileData
        } finally {
            operationLocker.unlock()
        }
    }

    override suspend fun hasValue(key: String): Boolean {
        operationLocker.lock()
        try {
            ensureTransactionLock(kotlin.coroutines.coroutineContext)
            ensureCorrectKey(key)
            val fullFilePath = getFullFilePath(key)
            val file = File(fullFilePath)
            // Answers from the file alone; the cache is not consulted.
            return file.exists()
        } finally {
            operationLocker.unlock()
        }
    }

    override suspend fun lock() {
        AppLogger.debug(this, "DataStore.lock(), lock started", "DataStore")
        // Captured before withContext because NonCancellable is itself a Job and would replace the
        // caller's Job as owner inside the block.
        val coroutineContext = kotlin.coroutines.coroutineContext
        // NonCancellable keeps a cancelled caller from leaving the lock half taken.
        withContext(NonCancellable) {
            AppLogger.debug(this, "DataStore.lock(), before operationLocker", "DataStore")
            operationLocker.withLock {
                // Reentry by the owning Job only bumps the counter, so a nested lock() does not
                // deadlock on a mutex its own Job holds.
                if (transactionLock.holdsLock(coroutineContext[Job]!!)) {
                    extraLockCounter++
                    return@withContext
                }
            }
            AppLogger.debug(this, "DataStore.lock(), before transactionLock", "DataStore")
            // Suspends until the current owner's outermost unlock(); operationLocker is released
            // first so that owner can still run operations and unlock.
            transactionLock.lock(coroutineContext[Job])
            AppLogger.debug(this, "DataStore.lock(), after transactionLock", "DataStore")
        }
    }

    override suspend fun save(key: String, data: ByteArray) {
        operationLocker.lock()
        try {
            ensureTransactionLock(kotlin.coroutines.coroutineContext)
            ensureCorrectKey(key)
            // The cache is filled before the write, so later get() calls return this array while
            // the file exists.
            cache.put(key, data)
            val fullFilePath = getFullFilePath(key)
            val file = File(fullFilePath)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            getFileOutput(file).use {
                writeFile(data, it)
            }
            // Recorded only after the write returns, so a throwing write adds no change.
            transactionChangeList = transactionChangeList + key
        } finally {
            operationLocker.unlock()
        }
    }

    override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> {
        // Subscribing needs no transaction lock.
        changeSubscribersLocker.withLock {
            // A CONFLATED send never suspends, and several signals sent before a receive collapse
            // into one.
            val channel = Channel<Unit>( Channel.CONFLATED )
            val subscriptionPairList = changeSubscribersMap.getOrPut(subscriptionKey) { listOf()}
            val coroutineContext = kotlin.coroutines.coroutineContext
            // The subscription lasts as long as this Job; after the Job ends, the next unlock()
            // drops it.
            val jobOfNewClient = coroutineContext[Job]!!
            val newSubscriptionList = subscriptionPairList + ChangeSubscriptionPair(jobOfNewClient, channel)
            changeSubscribersMap[subscriptionKey] = newSubscriptionList
            return channel
        }
    }

    override suspend fun unlock() {
        // Captured outside NonCancellable for the same reason as in lock().
        val coroutineContext = kotlin.coroutines.coroutineContext
        withContext(NonCancellable) {
            val transactionChanges = operationLocker.withLock {
                // A nested unlock only undoes one reentry and returns an empty set, so subscribers
                // hear nothing until the outermost unlock().
                if (extraLockCounter > 0) {
                    if (!transactionLock.holdsLock(coroutineContext[Job]!!)) {
                        throw IllegalStateException("try unlock on wrong coroutine")
                    }
                    extraLockCounter--
                    setOf<String>()
                } else {
                    extraLockCounter = 0

                    AppLogger.debug(this, "DataStore.unlock(), before transactionUnlock", "DataStore")
                    // Mutex.unlock throws IllegalStateException if this Job is not the owner.
                    transactionLock.unlock(coroutineContext[Job])
                    AppLogger.debug(this, "DataStore.unlock(), after transactionUnlock", "DataStore")

                    // Returns the collected keys and clears the set for the next transaction.
                    transactionChangeList.also{
                        transactionChangeList = setOf()
                    }
                }
            }
            // Runs after operationLocker is released; pruning first means only open channels of
            // live Jobs get a signal.
            changeSubscribersLocker.withLock {
                clearInactiveSubscribers()
                // Keys match exactly, and each changed key gives one signal, so saving "a" and
                // deleting "b" signals subscribers of "a" and of "b" once each.
                for (changedKey in transactionChanges) {
                    changeSubscribersMap[changedKey]?.let {
                        if (it.isNotEmpty()) {
                            it.forEach { subscriptionPair: ChangeSubscriptionPair ->
                                val sendChannel = subscriptionPair.channel
                                AppLogger.debug(this, "DataStore.unlock(), before sendChannel.send", "DataStore")
                                sendChannel.send(Unit)
                                AppLogger.debug(this, "DataStore.unlock(), after sendChannel.send", "DataStore")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun clearInactiveSubscribers() {
        // Each non-empty list is replaced by its filtered copy; keys whose lists become empty stay
        // in the map.
        changeSubscribersMap.keys.forEach { key ->
            changeSubscribersMap[key]?.let {
                if (it.isNotEmpty()) {
                    changeSubscribersMap[key] = it.filter { subscriptionPair: ChangeSubscriptionPair ->
                        val isClosedForSend = subscriptionPair.channel.isClosedForSend
                        val isActiveJob = subscriptionPair.job.isActive
                        !isClosedForSend && isActiveJob
                    }
                }
            }
        }
    }

    /**
     * Pairs a subscriber's Job with its channel, so the subscription ends when the Job stops being
     * active or the channel closes for send.
     */
    private data class  ChangeSubscriptionPair (
        val job: Job,
        val channel: Channel<Unit>
    )

}
