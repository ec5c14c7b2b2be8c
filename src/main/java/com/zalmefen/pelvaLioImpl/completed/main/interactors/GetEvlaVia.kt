/*
 * Loads the completed-task entity from the repository while holding the shared data lock and logs
 * each step before and after locking, reading and unlocking.
 */
package com.zalmefen.pelvaLioImpl.completed.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import finishtask.completed.entity.EvlaViaEntity
import evlaViaData.EvlaViaRepository as FinishTaskCompletedRepository

class GetEvlaVia constructor(
    private val dataLocker: DataLocker,
    private val repository: FinishTaskCompletedRepository,
) {

    // Reads the repository while holding the data lock; the lock is released even on failure.
    suspend fun execute(): EvlaViaEntity {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val entity = repository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            // A null result throws NullPointerException here instead of returning; the finally
            // block still releases the lock.
            return entity!!
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
