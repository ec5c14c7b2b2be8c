/*
 * Runs a caller-supplied change on the stored executor-choice entity while holding the shared data
 * lock, then saves that same entity and returns the change's result.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import sbrexecutor.ChooseSbrExecutorRepository

class ChangeChooseSbrExecutor(
    private val dataLocker: DataLocker,
    private val repository: ChooseSbrExecutorRepository,
) {
    suspend fun <T> execute(mutator: suspend (ChooseSbrExecutorEntity) -> T): T {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val state = repository.get() as ChooseSbrExecutorEntity
            // Saving happens only after the mutator returns normally, so changes must be made in
            // place on state; if the mutator throws, nothing is saved but the lock is still
            // released.
            return mutator(state).also { repository.save(state) }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
