/*
 * Clears the task repository while holding the shared data locker, with debug logs around each
 * step; unlock runs in finally, so it is called even if clearing throws.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import repositories.TaskRepository

class InitCurrentTasks(
    private val repository: TaskRepository,
    private val dataLocker: DataLocker,
) {

    suspend fun execute() {
        // The repository is cleared while the data lock is held
        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing is returned, so a failed clear reaches the caller only as the exception,
            // after the finally block has unlocked.
            repository.clear()
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
