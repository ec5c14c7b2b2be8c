/*
 * Stores two fields of the close-task work state, the error flag and the selected work-state type,
 * through the repository. Each write runs while holding the shared DataLocker, which serialises it
 * with other holders of the same lock. Both methods lock, update the stored value and unlock in
 * finally, with a debug log at each step.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.utils.AppLogger
import app.data.taskwork.CloseTaskWorkStateRepository

class UpdateCloseTaskWorkState(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskWorkStateRepository,
) {

    suspend fun updateHasError(
        hasError: Boolean,
    ) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // update hands the current value in as the receiver and saves it changed in place.
            repository.update {
                this.hasError = hasError
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so the lock is released even when the update throws and later
            // callers are not left waiting.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateSelectedType(
        workStateType: WorkStateType,
    ) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                // Only the selected type changes here; hasError and any other stored fields keep
                // their saved values.
                selectedWorkStateType = workStateType
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
