/*
 * Seeds the repository from the navigation request while holding the data locker. It writes one
 * MultiSelectData record made of the single-select index and the ids of the checked multi-select
 * items. GetMultiSelect and MultiSelectReducer read this record back under the same locker.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.utils.logDebug
import model.MultiSelectData
import repository.MultiSelectRepository

class InitMultiSelect(
    private val dataLocker: DataLocker,
    private val repository: MultiSelectRepository,
    private val request: MultiSelectRequest
) {

    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Only checked items are kept, and the Set removes duplicate ids. For example, items
            // (1, checked), (4, unchecked) and (1, checked) save {1}. A null singleSelect saves a
            // null index.
            repository.save(
                MultiSelectData(
                    singleSelectSelectedIndex = request.singleSelect?.selectedIndex,
                    selectedMultiselectIds = request.multiSelect
                        .filter { it.isChecked }
                        .map { it.id }
                        .toSet()
                )
            )
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so it is paired with lock even when save throws.
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
