/*
 * Marks the stored close-task reasons as having an error. It reads the entity from
 * CloseTaskInfoRepository and saves it back while the DataLocker lock is held, so the read, the
 * change and the save all happen under one lock.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.taskclose.CloseTaskInfoRepository

class SetReasonsError(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository
) {
    suspend fun execute() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Nothing to mark when no entity is stored; the lock is still released
            val entity = repository.get() ?: return
            // Only the isError flag changes; the rest of the entity is saved back as it was read.
            entity.reasonsEntity.isError = true
            repository.save(entity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
