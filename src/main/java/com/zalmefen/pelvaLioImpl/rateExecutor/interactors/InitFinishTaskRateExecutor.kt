/*
 * Writes a starting record by saving a new entity built with 0, holding DataLocker during the save
 * and releasing it in finally. It follows the reducer's lock-and-log pattern, with a save where
 * the reducer reads.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import finishtask.executor.entity.FinishTaskRateExecutorEntity
import repositories.FinishTaskRateExecutorRepositoryImpl

class InitFinishTaskRateExecutor(
    private val dataLocker: DataLocker,
    private val repository: FinishTaskRateExecutorRepositoryImpl,
) {

    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Builds a fresh entity and calls save instead of update, so no earlier stored value
            // is read or merged here.
            repository.save(FinishTaskRateExecutorEntity(0))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlock runs on every exit, including failures.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
