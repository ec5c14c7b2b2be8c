/*
 * Looks up a stored suggest whose title matches a search text. The stored data is read while the
 * DataLocker is held, and the matching runs after the lock is released. Log lines mark each step
 * around locking and unlocking.
 */
package com.zalmefen.createTaskImpl.suggests.interactors

import suggest.SuggestRepository
import suggest.TaskSuggestData.TaskSuggest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger

class GetSuggestByText constructor(
    private val dataLocker: DataLocker,
    private val repository: SuggestRepository
) {

    suspend fun execute(searchQuery: String): SuggestResult {
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning NotFound from inside try still runs the finally block, so the lock is
            // released when nothing is stored or when the read throws.
            val stored = repository.get() ?: return SuggestResult.NotFound
            DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // The match ignores case and trims only the query, so "  Plumbing " matches the title
        // "plumbing" but not " plumbing". If titles repeat, the first suggest in stored order
        // wins.
        val suggest = data.suggests.firstOrNull {
            it.title.equals(searchQuery.trim(), true)
        }

        return if (suggest != null) {
            SuggestResult.Value(suggest)
        } else {
            SuggestResult.NotFound
        }
    }

    /** The Suggest result types */
    sealed class SuggestResult {
        object NotFound : SuggestResult()
        data class Value(val suggest: TaskSuggest) : SuggestResult()
    }
}
