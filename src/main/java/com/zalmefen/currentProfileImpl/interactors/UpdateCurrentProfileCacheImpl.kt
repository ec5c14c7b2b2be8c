/*
 * Writes the current profile to the repository while holding the data locker. One overload takes a
 * profile response and maps it to an entity first; the other saves an entity as given. Both log,
 * lock, save and then unlock in a finally block, so an exception still releases the locker.
 */
package com.zalmefen.currentProfileImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.profile.CurrentProfileEntity
import profile.UpdateCurrentProfileCache
import profilemapper.CurrentProfileMapper
import app.chat.avatar.ProfileResponseEntity
import profilerepository.CurrentProfileRepository

internal class UpdateCurrentProfileCacheImpl(
    private val currentProfileMapper: CurrentProfileMapper,
    private val dataLocker: DataLocker,
    private val repository: CurrentProfileRepository
) : UpdateCurrentProfileCache {

    override suspend fun execute(profile: ProfileResponseEntity) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Mapping runs inside the locked section, so an exception thrown by the mapper also
            // reaches the finally block and unlocks.
            repository.save(currentProfileMapper.map(profile))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs whether or not the save throws; without it the locker would stay held for every
            // later caller.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Same lock, save and unlock sequence as the overload above, with no mapping step.
     */
    override suspend fun execute(currentProfileEntity: CurrentProfileEntity) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(currentProfileEntity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
