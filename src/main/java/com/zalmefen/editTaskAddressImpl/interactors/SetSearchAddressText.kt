/*
 * Overwrites only the search text of the stored address editor model, doing the read and the write
 * while holding the shared DataLocker lock.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import app.address.cache.AddressEditorCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class SetSearchAddressText(
    private val dataLocker: DataLocker,
    private val taskAddressEditorRepository: AddressEditorCache
) {
    suspend operator fun invoke(text: String) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            // An editor model must already be saved, such as the one InitTaskAddresses writes; if
            // get returns null, the !! throws.
            val model = taskAddressEditorRepository.get()!!
            // copy keeps every other field of the stored model and changes just searchAddressText.
            taskAddressEditorRepository.save(model.copy(searchAddressText = text))

            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
