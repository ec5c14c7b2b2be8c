/*
 * Reads the stored multi-select record from the repository while holding the data locker and
 * returns its two fields as a plain Result. The unlock sits in finally, so it is paired with lock
 * even when the read throws.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import repository.MultiSelectRepository

class GetMultiSelect(
    private val repository: MultiSelectRepository,
    private val dataLocker: DataLocker
) {

    suspend fun execute(): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The !! makes a missing record throw NullPointerException instead of producing a
            // Result, unlike MultiSelectReducer, which maps null to Empty.
            val data = repository.get()!!
            return Result(
                singleSelectSelectedIndex = data.singleSelectSelectedIndex,
                selectedMultiselectIds = data.selectedMultiselectIds
            )
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Copies the stored fields unchanged, so a null index stays null.
     */
    data class Result(
        val singleSelectSelectedIndex: Int?,
        val selectedMultiselectIds: Set<Int>
    )
}
