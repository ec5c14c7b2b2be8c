/*
 * Turns search and filter updates into a channel of Unit signals that fire only when the query
 * parameters really change. One coroutine reads the stored search text under the lock, copies it
 * into the provider and signals when it differs. The other rebuilds the params on each filter
 * emission and signals when they differ from the last ones seen. Both run in the producer scope,
 * so they stop when it is cancelled.
 */
package com.zalmefen.torteDor.pages.list.pages.list.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex
import com.zalmefen.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.prefs.AppSettings
import app.tellanex.data.QueryParamsProvider
import app.tellanex.cache.TellaNexSearchRepository

class QueryChangedSubscription(
    private val observeSearchTellaNex: ObserveSearchTellaNex,
    private val dataLocker: DataLocker,
    private val repository: TellaNexSearchRepository,
    private val queryParamContainer: QueryParamsProvider,
    private val userPreference: AppSettings,
) {
    fun create(scope: CoroutineScope): ReceiveChannel<Unit> = scope.produce {
        launch {
            observeSearchTellaNex
                .execute()
                .map {
                    // Reads the stored search text while holding the data lock
                    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                        // A missing record or text becomes an empty string, which is compared like
                        // any other query.
                        val query = repository.get()?.searchText ?: ""
                        AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                        query
                    } finally {
                        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                        // This sits in finally so the lock is released even if the read throws.
                        dataLocker.unlock()
                        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                    }
                }
                .distinctUntilChanged()
                .collect { query ->
                    if (query != queryParamContainer.query) {
                        // The query is stored before sending, so a receiver reading the provider
                        // sees the new value.
                        queryParamContainer.query = query
                        send(Unit)
                    }
                }
        }

        launch {
            // This is a snapshot taken at start, so a filter emission signals only if the rebuilt
            // params differ from it.
            var filters = queryParamContainer.buildQueryParams()
            userPreference
                .observeFilters()
                .collect {
                    val newValue = queryParamContainer.buildQueryParams()
                    if (filters != newValue) {
                        filters = newValue
                        send(Unit)
                    }
                }
        }
    }
}
