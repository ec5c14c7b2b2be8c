/*
 * Reads the current profile from the repository while holding the DataLocker, and returns whatever
 * repository.get() gives, which may be null. The finally block releases the lock on both a normal
 * return and an exception. Debug logs trace each step around the lock, the read and the unlock.
 */
package com.zalmefen.currentProfileImpl.interactors

import app.profile.CurrentProfileEntity
import profile.GetCachedCurrentProfile
import profilerepository.CurrentProfileRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

internal class GetCachedCurrentProfileImpl(
    private val dataLocker: DataLocker,
    private val repository: CurrentProfileRepository
) : GetCachedCurrentProfile {

    override suspend fun execute(): CurrentProfileEntity? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
