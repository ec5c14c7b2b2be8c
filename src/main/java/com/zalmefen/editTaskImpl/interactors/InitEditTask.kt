/*
 * Empties the edit-task repository under the data lock and logs each locking and clearing phase
 * with the DataStore tag.
 */
package com.zalmefen.editTaskImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import edittaskdata.EditTaskGateway

class InitEditTask(
    private val dataLocker: DataLocker,
    private val repository: EditTaskGateway
) {
    // Clears the repository while the data lock is held; the lock is always released
    suspend fun execute() {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            // lock() sits inside try, so unlock() runs even if lock() itself throws, and also when
            // clear() fails.
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            repository.clear()
            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
