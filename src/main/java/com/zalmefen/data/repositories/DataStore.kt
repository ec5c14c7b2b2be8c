/*
 * Key-value storage of raw byte arrays, with suspend save, read, delete, and a channel that
 * signals changes per subscription key.
 */
package com.zalmefen.data.repositories

import kotlinx.coroutines.channels.ReceiveChannel

interface DataStore {

    suspend fun save(key: String, data: ByteArray)

    suspend fun hasValue(key: String): Boolean

    suspend fun get(key: String): ByteArray?

    suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit>

    suspend fun delete(key: String)
}
