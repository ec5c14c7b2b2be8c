/*
 * Refreshes the stored list of locality suggestions for a typed query. An empty query saves an
 * empty list. Otherwise the query goes to the address search, centred on the coordinates of the
 * saved filter, and each returned address becomes a suggestion that is saved. Every save to the
 * suggestion repository happens between dataLocker.lock() and unlock(), with unlock in a finally
 * block so the lock is released even if saving throws. A failed search returns the network error
 * and saves nothing.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.interactors

import app.address.AddressEntity
import app.prefs.AppSettings
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import suggestions.SuggestionEntity
import suggestions.SuggestionListRepository

class UpdateLocalitySuggestions(
    private val dataLocker: DataLocker,
    private val suggestionRepository: SuggestionListRepository,
    private val getAddressSearch: GetAddressSearch,
    private val userPreference: AppSettings,
) {
    suspend fun execute(localityName: String): Result {
        // Only the exact empty string takes this branch, so a whitespace-only query is still sent
        // to the search.
        return if (localityName.isEmpty()) {
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                suggestionRepository.saveAll(listOf())
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
            Result.Success
        } else {
            // A saved filter is a precondition here: if getFilter() returns null, the !! throws
            // and execute does not catch it.
            val filterAddress = userPreference.getFilter()!!
            val busterResult = getAddressSearch.execute(
                addressQuery = localityName,
                longitude = filterAddress.sLongitude,
                latitude = filterAddress.sLatitude,
                count = null
            )
            when (busterResult) {
                is GetAddressSearch.Result.Success -> {
                    // Every suggestion from one search carries the same query, so a search for
                    // "Mos" tags all of its results with "Mos".
                    val suggestions = busterResult.addresses.map { address ->
                        mapSuggestion(address, fromRequest = localityName)
                    }
                    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                        suggestionRepository.saveAll(suggestions)
                        AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                    } finally {
                        AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                    }
                    Result.Success
                }
                is GetAddressSearch.Result.Error -> {
                    // This path takes no lock and leaves the saved suggestions as they were.
                    Result.Error(busterResult.networkError)
                }
            }
        }
    }

    private fun mapSuggestion(
        suggestion: AddressEntity,
        fromRequest: String
    ): SuggestionEntity {
        return SuggestionEntity(
            name = suggestion.name,
            latitude = suggestion.latitude,
            longitude = suggestion.longitude,
            fromRequest = fromRequest
        )
    }

    /**
     * Success carries no data, because callers read the saved suggestions from the repository.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(
            val networkError: NetworkError
        ) : Result()
    }
}
