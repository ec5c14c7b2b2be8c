/*
 * Rewrites only the searchQuery field of the stored suggestion data. The whole read-modify-write
 * runs between DataLocker's lock and unlock, with debug logs around each step.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug as log
import suggests.TaskSuggestRepository

class UpdateSoltaZo(
    private val dataLocker: DataLocker,
    private val repository: TaskSuggestRepository,
) {

    suspend fun updateSearchQuery(searchQuery: String) {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // If nothing is stored, the method returns early without saving, and the finally block
            // still unlocks.
            val data = repository.get() ?: return
            data.searchQuery = searchQuery
            repository.save(data)
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            // This runs on every exit path, including the early return and any exception thrown by
            // get or save.
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
