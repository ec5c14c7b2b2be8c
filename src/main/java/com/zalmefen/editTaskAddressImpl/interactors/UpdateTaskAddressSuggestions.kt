/*
 * Refreshes the stored address suggestions from the text currently typed in the address editor. It
 * takes the data lock only around each cache read or write, so the network request runs with the
 * lock released. Blank text clears the stored list without a request. Otherwise suggestions near
 * the saved filter's coordinates are fetched and saved as history entries keeping only their
 * summary line.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import app.address.AddressSuggestion
import addressdata.AddressHistory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.utils.logDebug
import app.prefs.AppSettings
import app.address.cache.AddressEditorCache
import app.address.cache.AddressSuggestionsCache

class UpdateTaskAddressSuggestions(
    private val dataLocker: DataLocker,
    private val editorRepository: AddressEditorCache,
    private val suggestionsRepository: AddressSuggestionsCache,
    private val getAddressSuggest: GetAddressSuggest,
    private val userPreference: AppSettings
) {
    suspend operator fun invoke() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released in finally, so it is freed even when get() returns null and the !!
        // throws.
        val query = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val text = editorRepository.get()!!.searchAddressText
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            text
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Whitespace-only text such as "  " also counts as blank and clears the list.
        if (query.isBlank()) {
            // Nothing typed yet: clear the stored suggestions
            dataLocker.logDebug("DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                dataLocker.logDebug("DataLocker, before block", "DataStore")
                suggestionsRepository.save(AddressHistory(emptyList()))
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            } finally {
                dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                dataLocker.logDebug("DataLocker, after unlock", "DataStore")
            }
            return
        }

        // A missing filter makes the !! below throw before any request is sent.
        val filter = userPreference.getFilter()

        // On an Error result the method returns early, leaving the previously saved suggestions
        // unchanged.
        val suggestions = when (val response = getAddressSuggest.execute(query, longitude = filter!!.uLongitude, latitude = filter.uLatitude, count = null)) {
            is GetAddressSuggest.Result.Error -> return
            is GetAddressSuggest.Result.Success -> response.addresses
        }

        // For example, three returned suggestions become three entries holding only their address
        // summaries.
        val entries = suggestions.map { it.toRequestItem() }

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The list fetched for the earlier query replaces the stored suggestions as a whole.
            suggestionsRepository.save(AddressHistory(entries))
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Only the summary line is kept; coordinates and locality are always null.
     */
    private fun AddressSuggestion.toRequestItem() = AddressHistory.AddressHistoryEntry(
        name = addressSummary,
        latitude = null,
        longitude = null,
        locality = null
    )
}
