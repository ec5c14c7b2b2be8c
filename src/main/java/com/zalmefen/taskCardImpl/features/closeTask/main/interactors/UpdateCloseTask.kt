/*
 * Updates the stored close-task info under the data lock. It marks the reason whose text matches
 * the given name as selected and clears the reasons error flag. Each step is logged around the
 * lock and unlock calls.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.interactors

import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logMessage

class UpdateCloseTask(
        private val locker: DataLocker,
        private val repository: CloseTaskInfoRepository
) {
    /**
     * Marks the reason with the given name as selected, clears the reasons error
     * and saves the result while holding the data lock.
     */
    suspend fun updateSelectedReason(
            reasonName: String
    ) {
        locker.logMessage("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logMessage("DataLocker, before block", "DataStore")
            // With no stored info nothing is saved, and the return still runs the finally block,
            // so the lock is released.
            val info = repository.get() ?: return

            // Every reason is reassigned: only those whose text equals the name end up selected,
            // and none are selected if nothing matches.
            info.reasonsEntity.reasons.forEach { it.isSelected = it.text == reasonName }
            info.reasonsEntity.isError = false

            repository.save(info)
            locker.logMessage("DataLocker, after block", "DataStore")
        } finally {
            locker.logMessage("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logMessage("DataLocker, after unlock", "DataStore")
        }
    }

}
