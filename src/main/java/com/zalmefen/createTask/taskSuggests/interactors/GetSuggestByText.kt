/*
 * Looks up one stored task suggestion by its text while holding the shared data lock. The
 * repository is read under the lock, and the lock is released before searching. The first
 * suggestion whose text equals the trimmed query, ignoring case, is returned as Value; otherwise
 * the result is Empty.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug as log
import suggests.SearchSuggestions
import suggests.TaskSuggestRepository

class GetSuggestByText(
    private val dataLocker: DataLocker,
    private val repository: TaskSuggestRepository,
) {

    suspend fun execute(
        searchQuery: String
    ): SuggestResult {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val searchSuggestions = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // A null from the repository returns Empty straight out of the try, and the finally
            // block still unlocks.
            val suggestions = repository.get() ?: return SuggestResult.Empty
            log(dataLocker, "DataLocker, after block", "DataStore")
            suggestions
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // For example, the query " Milk " matches a stored "milk"; if several match, only the
        // first in list order is kept.
        val foundSuggest = searchSuggestions.searchSuggests.firstOrNull {
            it.text.equals(searchQuery.trim(), true)
        }

        return if (foundSuggest == null) {
            SuggestResult.Empty
        } else {
            SuggestResult.Value(foundSuggest)
        }
    }

    sealed class SuggestResult {
        data object Empty : SuggestResult()
        data class Value(val suggest: SearchSuggestions.Suggestion) : SuggestResult()
    }
}
