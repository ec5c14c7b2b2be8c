/*
 * Applies a caller-supplied change to the stored task filter editor settings, with each repository
 * access guarded by the shared DataLocker. The block receives the entity that was read and returns
 * the replacement. Nothing is written when the store holds no settings or when the returned entity
 * equals the one read.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import app.repositories.contracts.CurrencyRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import tasks.filter.model.TaskFilterEditorEntity

class ChangeFilterSettings(
    private val dataLocker: DataLocker,
    private val taskFilterSettingsRepository: CurrencyRepository
) {

    suspend fun execute(block: suspend (TaskFilterEditorEntity) -> TaskFilterEditorEntity) {
        // The settings are read under the lock, changed outside of it and saved under the lock again
        dataLocker.debug("DataLocker, before lock", "DataStore")
        val taskFilterEditorEntity = try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            // A null result exits through this return, but the finally block still runs, so the
            // lock is released and the block is never called.
            val entity = taskFilterSettingsRepository.get() ?: return
            dataLocker.debug("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }

        val updatedTaskFilterEditorEntity = block(taskFilterEditorEntity)

        // The comparison uses equals, so a block that returns an equal entity, or the same
        // instance, skips the second lock and the save.
        if (taskFilterEditorEntity == updatedTaskFilterEditorEntity) return

        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            taskFilterSettingsRepository.save(updatedTaskFilterEditorEntity)
            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
