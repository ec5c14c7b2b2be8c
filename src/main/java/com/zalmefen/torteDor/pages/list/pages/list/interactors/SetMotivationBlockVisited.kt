/*
 * Marks the motivation block as visited by saving the stored task list with its motivation type
 * set to null.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import app.tellanex.data.TaskListRepository2

class SetMotivationBlockVisited(
    private val lock: DataLocker,
    private val repository: TaskListRepository2
) {

    suspend operator fun invoke() {
        // Clears the motivation of the stored task list while holding the data lock
        lock.logDebug("DataLocker, before lock", "DataStore")
        try {
            lock.lock()
            lock.logDebug("DataLocker, before block", "DataStore")
            // If no task list is stored, the call returns without saving, and the finally block
            // still releases the lock.
            val taskList = repository.get() ?: return
            repository.save(taskList.copy(motivationType = null))
            lock.logDebug("DataLocker, after block", "DataStore")
        } finally {
            lock.logDebug("DataLocker, before unlock", "DataStore")
            lock.unlock()
            lock.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
