/*
 * Builds a snapshot for the address filter from the stored query text and the stored suggestion
 * list. Both are read while holding the shared data lock that ChangeLocality also takes.
 * reduceState is the entry point. Each stored suggestion passes through mapSuggestion, which
 * reports its coordinates to the location callback and copies its fields into the local Suggestion
 * type.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import analytics.core.LocationCallback2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import suggestions.LocationRepository
import suggestions.SuggestionEntity
import suggestions.SuggestionListRepository

internal class FilterAddressReducer(
    private val dataLocker: DataLocker,
    private val localitySuggestionRepository: SuggestionListRepository,
    private val queryRepository: LocationRepository,
    private val crashAnalytics: LocationCallback2
) : BaseReducer<FilterAddressReducer.Result>() {

    data class Result(
        val query: String,
        val suggestionList: List<Suggestion>
    )

    data class Suggestion(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val fromRequest: String
    )

    override suspend fun reduceState(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If there is no stored query, the query becomes an empty string rather than null.
            val query = queryRepository.get()?.query ?: ""
            val result = Result(
                query = query,
                suggestionList = localitySuggestionRepository.getAll()?.map(::mapSuggestion).orEmpty()
            )
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun mapSuggestion(suggestion: SuggestionEntity): Suggestion {

        // This runs once for every suggestion mapped, before the copy is built.
        crashAnalytics.onLocation(suggestion.latitude, suggestion.longitude, "mapSuggestion method")

        return Suggestion(
            name = suggestion.name,
            latitude = suggestion.latitude,
            longitude = suggestion.longitude,
            fromRequest = suggestion.fromRequest
        )
    }
}
