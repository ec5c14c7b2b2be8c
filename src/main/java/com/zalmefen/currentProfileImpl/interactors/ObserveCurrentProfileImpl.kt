/*
 * Streams the current profile: each change signal from the repository triggers a fresh read, and
 * one read is emitted when collection starts, so a collector gets a value without waiting for a
 * change. Every read holds the data locker around the repository lookup, and reads that return
 * null are dropped.
 */
package com.zalmefen.currentProfileImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import profile.ObserveCurrentProfile
import app.profile.CurrentProfileEntity
import profilerepository.CurrentProfileRepository

class ObserveCurrentProfileImpl(
    private val repository: CurrentProfileRepository,
    private val dataLocker: DataLocker,
) : ObserveCurrentProfile {

    override suspend fun execute(): Flow<CurrentProfileEntity> {
        return repository.changeSignalFlow()
            .map { getProfile() }
            .onStart { emit(getProfile()) }
            .filterNotNull()
    }

    // Reads the profile while holding the data locker, logging each step.
    private suspend fun getProfile(): CurrentProfileEntity? {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            // Locking inside try means the finally block unlocks even if repository.get() throws.
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val profile = repository.get()
            dataLocker.debug("DataLocker, after block", "DataStore")
            return profile
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
