/*
 * Replaces the stored entity's current task-name suggestion while holding the shared data lock.
 * Each stage of taking and releasing the lock is logged.
 */
package com.zalmefen.ixsaRaImpl.main.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class UpdateCurrentSuggest(
    private val dataLocker: DataLocker,
    private val repository: IxsaRaRepository
) {

    suspend fun execute(suggest: IxsaRaEntity.Control.Input.TaskNameSuggest) {
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Without a stored entity nothing is updated
            val entity = repository.get() ?: return
            entity.currentSuggest = suggest
            repository.save(entity)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
