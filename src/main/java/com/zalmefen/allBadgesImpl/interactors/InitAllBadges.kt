/*
 * Resets the badges repository to an empty successful result while holding the DataLocker lock.
 * Each stage of the lock cycle is logged under the DataStore tag.
 */
package com.zalmefen.allBadgesImpl.interactors

import badges.BadgesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.badges.BadgesResult

class InitAllBadges(
    private val dataLocker: DataLocker,
    private val repository: BadgesRepository
) {

    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        // Unlock also runs when acquiring the lock fails
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Saving Success with an empty list, rather than an Error, records a successful state
            // that has zero badges.
            repository.save(BadgesResult.Success(emptyList()))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
