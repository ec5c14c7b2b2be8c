/*
 * Changes the stored close-task entity's prinoRio section after it has been loaded, either by
 * marking which executor is selected or by setting its error flag. Each public method takes the
 * data locker, runs one repository update and releases the locker in finally, so the release
 * happens even when the update throws.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors

import app.closetask.entity.CloseTaskEntity
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateCloseTaskPrinoRio(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository
) {

    suspend fun updateSelectedExecutor(executorId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { applySelected(executorId, this) }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateHasError(hasError: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { applyHasError(hasError, this) }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Selection matches on executorId, not offerId: every executor whose executorId equals the
     * argument becomes selected and all others are cleared. With executors 5 and 7 and an argument
     * of 7, the flags become false, true. An id with no match clears every flag.
     */
    private fun applySelected(
        executorId: Long,
        entity: CloseTaskEntity
    ) {
        // Items are updated in place; the list itself is rebuilt
        entity.prinoRioEntity.executor = entity.prinoRioEntity.executor.map {
            it.isSelected = it.executorId == executorId
            it
        }
    }

    private fun applyHasError(
        hasError: Boolean,
        entity: CloseTaskEntity
    ) {
        entity.prinoRioEntity.hasError = hasError
    }
}
