/*
 * Resets the stored task suggestions to a blank state while holding the shared data lock. Both
 * query strings are saved as empty strings and the suggestion, popular and history lists as empty
 * lists. GetSuggestByText run afterwards finds no match and returns Empty.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug as log
import suggests.SearchSuggestions
import suggests.TaskSuggestRepository

class InitSoltaZo(
    private val dataLocker: DataLocker,
    private val repository: TaskSuggestRepository,
) {

    suspend fun execute() {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block releases the lock even if saving throws, so other users of the same
        // DataLocker are not left waiting.
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                SearchSuggestions(
                    searchQuery = "",
                    searchSuggestsForQuery = "",
                    searchSuggests = emptyList(),
                    popularSuggests = emptyList(),
                    history = emptyList(),
                )
            )
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
