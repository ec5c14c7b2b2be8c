package com.zalmefen.data.repositories

/**
 * Both members suspend, so they can only be called from coroutines.
 */
interface DataLocker {
    suspend fun lock()

    suspend fun unlock()
}
