/*
 * Reads the stored "tasks updated" flag under the data lock, then clears it, and returns whether
 * an update had been recorded.
 */
package com.zalmefen.tasksListImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasksList.data.TasksUpdatedRepositoryImpl

class CheckTaskListUpdated(private val dataLocker: DataLocker,
                                    private val repository: TasksUpdatedRepositoryImpl) {

    suspend fun execute(): Boolean {
        // This is declared outside try so the value set under the lock is still available for the
        // return after finally unlocks.
        var tasksUpdated = false
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            // A missing entity counts as no update.
            tasksUpdated = entity?.tasksUpdated ?: false
            // Clearing right after the read, under the same lock, makes the flag one-shot, so a
            // repeated call returns false until it is saved again.
            repository.clear()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return tasksUpdated
    }
}
