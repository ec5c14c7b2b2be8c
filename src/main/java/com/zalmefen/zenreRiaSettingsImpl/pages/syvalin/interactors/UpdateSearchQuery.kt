/*
 * Reads the stored SyvaLinSelectionsEditorEntity, copies it with the new searchQuery and saves it
 * back, all between dataLocker.lock() and unlock(), with a log line around each step.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import syvalin.SyvaLinRepository
import syvalin.SyvaLinSelectionsEditorEntity

class UpdateSearchQuery(
    private val dataLocker: DataLocker,
    private val syvaLinRepository: SyvaLinRepository,
) {
    suspend operator fun invoke(searchQuery: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // get() must return an entity: a null makes !! throw, nothing is saved, and the
            // finally block still unlocks.
            val syvaLinEntity: SyvaLinSelectionsEditorEntity = syvaLinRepository.get()!!
            syvaLinRepository.save(
                syvaLinEntity.copy(
                    searchQuery = searchQuery,
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
