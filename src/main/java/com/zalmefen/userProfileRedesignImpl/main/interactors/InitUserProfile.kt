/*
 * Empties the user profile repository while holding DataLocker, logging debug messages at each
 * stage.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.userprofile.repo.UserProfileRedesignRepository

internal class InitUserProfile(
    private val locker: DataLocker,
    private val repository: UserProfileRedesignRepository,
) {

    suspend fun execute() {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            repository.clear()
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally releases the lock even when clear throws.
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
