/*
 * Saves a blank WelroBexEntity to the repository, logging each lock stage under the DataStore tag,
 * and releases dataLocker in a finally block.
 */
package com.zalmefen.drareRiaImpl.create.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import soltebex.WelroBexRepository
import soltebex.WelroBexEntity

/**
 * Starts a template draft by saving a blank WelroBexEntity while dataLocker is held.
 */
class InitCreateWelroBex(
    private val dataLocker: DataLocker,
    private val repository: WelroBexRepository,
) {
    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Blank strings and false are the starting values that UpdateCreateWelroBex later
            // overwrites on the stored entity.
            val empty = WelroBexEntity("", "", false)
            repository.save(empty)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Running in finally frees the lock even when save throws, so later locked calls are
            // not left waiting.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
