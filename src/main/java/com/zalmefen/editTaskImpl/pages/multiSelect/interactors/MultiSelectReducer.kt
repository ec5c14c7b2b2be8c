/*
 * Builds the multi-select screen state for BaseReducer by reading the repository under the data
 * locker. A missing record becomes Empty instead of an error. A stored record is copied into
 * Success with the same two fields that GetMultiSelect.Result uses.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import repository.MultiSelectRepository

class MultiSelectReducer(
    private val dataLocker: DataLocker,
    private val repository: MultiSelectRepository
) : BaseReducer<MultiSelectReducer.State>() {

    /**
     * Success mirrors the stored record, and Empty stands for a null read from the repository.
     */
    sealed class State {
        data class Success(
            val singleSelectSelectedIndex: Int?,
            val selectedMultiselectIds: Set<Int>
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so unlock happens, but
            // the "after block" log is skipped.
            val stored = repository.get() ?: return State.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Built after unlocking, because it only copies fields from the record already read.
        return State.Success(
            singleSelectSelectedIndex = data.singleSelectSelectedIndex,
            selectedMultiselectIds = data.selectedMultiselectIds
        )
    }
}
