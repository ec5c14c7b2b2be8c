/*
 * Resets the address-editing caches for a task from its request, doing all writes between lock and
 * unlock on the shared DataLocker. The editor cache gets the request address name as its search
 * text, the suggestions cache gets that address as its only entry, and the history cache is
 * emptied. When the request has no address, the editor text is an empty string and the suggestions
 * list is empty.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import app.address.cache.AddressEditorCache
import app.address.cache.AddressHistoryCache
import app.address.cache.AddressSuggestionsCache
import addressdata.AddressEditorModel
import addressdata.AddressHistory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.utils.logDebug

class InitTaskAddresses(
    private val dataLocker: DataLocker,
    private val editorRepository: AddressEditorCache,
    private val suggestionsRepository: AddressSuggestionsCache,
    private val historyRepository: AddressHistoryCache,
    private val request: EditTaskAddressRequest
) {

    /**
     * Copies the request address's name, coordinates and locality into a history entry so it can
     * be stored as a suggestion.
     */
    private fun EditTaskAddressRequest.Address.toEntity() = AddressHistory.AddressHistoryEntry(
        name = this.name,
        latitude = this.latitude,
        longitude = this.longitude,
        locality = this.locality
    )

    suspend operator fun invoke() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            editorRepository.save(
                AddressEditorModel(
                    searchAddressText = request.address?.name.orEmpty()
                )
            )

            // listOfNotNull yields a one-element list for a present address and an empty list when
            // request.address is null.
            suggestionsRepository.save(
                AddressHistory(
                    listOfNotNull(
                        request.address?.toEntity()
                    )
                )
            )

            // History is cleared unconditionally, whatever the request holds.
            historyRepository.save(AddressHistory(emptyList()))

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Being in finally, the unlock runs even when one of the saves throws.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
