/*
 * Builds the address-editing screen state from three caches, reading all of them under one shared
 * data lock so the query, suggestions and history form a single snapshot. reduceState reads the
 * editor cache first and returns Empty when it holds nothing. Otherwise it reads history and
 * suggestions and maps their entries into Address values.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import addressdata.AddressHistory.AddressHistoryEntry
import app.address.cache.AddressEditorCache
import app.address.cache.AddressHistoryCache
import app.address.cache.AddressSuggestionsCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class EditTaskAddressReducer(
    private val dataLocker: DataLocker,
    private val taskAddressEditorRepository: AddressEditorCache,
    private val historyRepository: AddressHistoryCache,
    private val suggestionsRepository: AddressSuggestionsCache
) : BaseReducer<EditTaskAddressReducer.State>() {

    /**
     * Coordinates and locality are nullable because they come straight from cache entries that may
     * lack them.
     */
    data class Address(
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val locality: String?
    )

    sealed class State {
        data class Value(
            val query: String,
            val suggestionList: List<Address>,
            val addressHistoryList: List<Address>
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The repositories are read while the data lock is held; it is released on every path.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val taskAddressEditor = taskAddressEditorRepository.get()
            // With no editor cached there is no query to show, so history and suggestions are not
            // read at all.
            if (taskAddressEditor == null) {
                return State.Empty
            }
            // Once an editor exists, history and suggestions must both be present; a null here
            // throws, and the finally block still unlocks.
            val addressHistory = historyRepository.get()!!
            val suggestions = suggestionsRepository.get()!!

            return State.Value(
                taskAddressEditor.searchAddressText,
                suggestions.entries.map { it.toAddress() },
                addressHistory.entries.map { it.toAddress() }
            )
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Suggestion entries go through this same mapping, so both lists share one entry type.
     */
    private fun AddressHistoryEntry.toAddress() =
        Address(name, latitude, longitude, locality)
}
