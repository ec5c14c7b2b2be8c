/*
 * Reads the stored search state from the repository while holding dataLocker, and maps it into a
 * Result holding the current search text and the past search requests.
 * TellaNexSearchHistoryPresenter receives this Result and filters and orders the list for display.
 */
package com.zalmefen.torteDor.pages.searchHistory.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.tellanex.cache.TellaNexSearchRepository

class TellaNexSearchHistoryReducer(
    private val dataLocker: DataLocker,
    private val repository: TellaNexSearchRepository
) : BaseReducer<TellaNexSearchHistoryReducer.Result>() {
    data class Result(
        val searchText: String,
        val searchHistoryItems: List<SearchHistoryItem>
    ) {
        data class SearchHistoryItem(
            val searchRequest: String
        )
    }

    override suspend fun reduceState(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block calls unlock even when get throws, so the lock is released on every
        // path; the log calls trace each step under the DataStore tag.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // A null entity yields an empty search text and an empty history list, not an error.
        return Result(
            searchText = entity?.searchText.orEmpty(),
            searchHistoryItems = entity?.historyItems.orEmpty().map { Result.SearchHistoryItem(it.searchRequest) }
        )
    }
}
