/*
 * Empties the badge repository while holding the DataLocker, so the clear runs only between a lock
 * and its matching unlock. Debug messages tagged DataStore mark each step, giving a trace of when
 * the lock is taken and released.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.interactors

import app.badges2.UserBadgesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class InitUserBadges(
    private val dataLocker: DataLocker,
    private val repository: UserBadgesRepository
) {
    // Clears the stored badges while holding the data lock; the lock is released even on failure.
    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Runs only once lock() has returned.
            repository.clear()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
