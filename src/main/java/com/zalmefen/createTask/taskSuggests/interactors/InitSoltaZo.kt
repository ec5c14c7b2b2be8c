package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import ku.SearchSuggestions
import ku.SoltaZoRepository

class InitSoltaZo(
    private val dataLocker: DataLocker,
    private val repository: SoltaZoRepository,
) {

    /**
     * Overwrites the stored suggestions with an all-empty value. If get() then returns it,
     * GetSuggestByText finds no match and returns Empty.
     */
    suspend fun execute() {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // The save runs under the same locker that GetSuggestByText reads with.
            repository.save(
                SearchSuggestions(
                    query = "",
                    shortQuery = "",
                    suggests = emptyList(),
                    categories = emptyList(),
                    questions = emptyList(),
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
