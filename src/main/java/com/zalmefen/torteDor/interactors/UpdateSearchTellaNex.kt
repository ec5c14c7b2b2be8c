/*
 * Edits the cached search entity while holding the shared data lock: updateSearchText stores the
 * current text, and saveSearchToHistory appends that stored text to the history. Each call locks,
 * runs a single repository update with a function applied to the entity, and then unlocks, logging
 * each stage.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tellanex.TellaNexSearchEntity
import tellanex.TellaNexSearchEntity.SearchHistoryItem
import app.tellanex.cache.TellaNexSearchRepository

class UpdateSearchTellaNex(
    private val dataLocker: DataLocker,
    private val repository: TellaNexSearchRepository,
) {

    /**
     * Uses the entity's stored searchText, not an argument, so the text must already be saved
     * through updateSearchText.
     */
    suspend fun saveSearchToHistory() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update(::saveSearchEntry)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // Running in finally releases the lock even when the repository update throws.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateSearchText(searchText: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { applySearchText(searchText, this) }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun saveSearchEntry(searchEntity: TellaNexSearchEntity) {
        searchEntity.apply {
            // Text made only of spaces adds nothing; "cat" adds one item, and saving "cat" again
            // adds a second "cat" because nothing checks for duplicates.
            if (searchText.isNotBlank()) {
                historyItems += SearchHistoryItem(searchText)
            }
        }
    }

    private fun applySearchText(searchText: String, searchEntity: TellaNexSearchEntity) {
        searchEntity.apply {
            // Replaces only the text and leaves historyItems untouched.
            this.searchText = searchText
        }
    }

}
