/*
 * Declares a lock/unlock pair and withLock, which runs a block between lock and unlock.
 */
package com.zalmefen.data.repositories

import com.zalmefen.utils.AppLogger

interface DataLocker {
    suspend fun lock()

    suspend fun unlock()
}

/**
 * Being inline, the block may call suspend functions; unlock sits in finally, so it runs even when
 * lock or the block throws.
 */
suspend inline fun <R> DataLocker.withLock(block: () -> R): R {
    AppLogger.debug(this, "DataLocker, before lock", "DataStore")
    try {
        lock()
        AppLogger.debug(this, "DataLocker, before block", "DataStore")
        val result = block()
        AppLogger.debug(this, "DataLocker, after block", "DataStore")
        return result
    } finally {
        AppLogger.debug(this, "DataLocker, before unlock", "DataStore")
        unlock()
        AppLogger.debug(this, "DataLocker, after unlock", "DataStore")
    }
}
