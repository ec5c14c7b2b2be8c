/*
 * Flips one of two boolean settings on the stored TaskBeldeTec record. Each public toggle passes a
 * mutation to update. Update loads the record from the repository, applies the mutation to it and
 * saves the same object back. The save is reached only if loading and the mutation both complete.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import task.publish.TaskBeldeTec
import beldetec.data.BeldeTecRepository

class UpdateTaskBeldeTec(
    private val dataLocker: DataLocker,
    private val repository: BeldeTecRepository
) {

    suspend fun toggleAreEmailNotificationsEnabled() = update { settings ->
        settings.emailNotificationsEnabled = !settings.emailNotificationsEnabled
    }

    suspend fun toggleIsPrivate() = update { settings ->
        settings.isPrivate = !settings.isPrivate
    }

    private suspend fun update(
        updateBlock: (TaskBeldeTec) -> Unit
    ) {
        // Settings are read, changed and saved while the data locker is held
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from get() throws here, so the block and the save are skipped; the finally
            // clause still unlocks.
            val settings = repository.get()!!
            updateBlock(settings)
            repository.save(settings)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
