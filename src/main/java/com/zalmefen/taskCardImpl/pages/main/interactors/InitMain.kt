/*
 * Clears the task card repository while holding the DataLocker lock, logging each step with the
 * DataStore tag.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import taskcard.repository.TaskCardMainRepository

class InitMain(
    private val dataLocker: DataLocker,
    private val repository: TaskCardMainRepository
) {

    suspend fun execute() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.clear()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

}
