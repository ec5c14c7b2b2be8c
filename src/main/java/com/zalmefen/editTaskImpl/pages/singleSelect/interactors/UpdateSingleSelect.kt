/*
 * Writes a new selected item id into the cached single-select entity as a read, change and save
 * sequence done entirely while the DataLocker lock is held.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.edittask.repository.SingleSelectCacheRepository

class UpdateSingleSelect(
    private val dataLocker: DataLocker,
    private val singleSelectRepository: SingleSelectCacheRepository,
) {
    suspend fun updateSelectedItemId(itemId: Int) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Throws NullPointerException when nothing is cached; then no save happens and the
            // finally block still unlocks.
            val singleSelectEntity = singleSelectRepository.get()!!
            singleSelectEntity.selectedItemId = itemId
            // The whole entity is saved back, so its other fields keep the values just read.
            singleSelectRepository.save(singleSelectEntity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
