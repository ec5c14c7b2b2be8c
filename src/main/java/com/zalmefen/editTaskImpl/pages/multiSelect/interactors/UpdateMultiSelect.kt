/*
 * Applies selection changes to the stored MultiSelectData while holding the DataLocker. Each
 * method locks, reads the record, changes one field, saves the whole record and unlocks, logging
 * each stage. Holding the lock from the read through the save means callers sharing this locker
 * cannot interleave between them.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import model.MultiSelectData
import repository.MultiSelectRepository

class UpdateMultiSelect(
    private val locker: DataLocker,
    private val repository: MultiSelectRepository
) {
    suspend fun updateMultiselectSelection(id: Int, isChecked: Boolean) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        // The locker is released whether or not the update succeeds
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // repository.get() must return a record; a null result throws NullPointerException
            // here, before anything is saved.
            val data: MultiSelectData = repository.get()!!
            // Working on a set copy makes both branches idempotent: checking 3 on {1, 3} still
            // gives {1, 3}, and unchecking 5 on {1, 3} leaves it unchanged.
            val currentSet = data.selectedMultiselectIds.toMutableSet()
            if (isChecked) {
                currentSet.add(id)
            } else {
                currentSet.remove(id)
            }
            data.selectedMultiselectIds = currentSet
            repository.save(data)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateSingleSelectSelectedIndex(index: Int?) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        // The locker is released whether or not the update succeeds
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val data: MultiSelectData = repository.get()!!
            // A null index is written as is rather than being skipped.
            data.singleSelectSelectedIndex = index
            repository.save(data)
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
