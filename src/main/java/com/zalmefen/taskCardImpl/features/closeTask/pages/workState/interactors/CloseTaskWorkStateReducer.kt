/*
 * Turns the stored close-task work-state entity into a reducer State. The entity is fetched from
 * the repository while DataLocker is held, then mapped to Empty or Success.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import app.data.taskwork.CloseTaskWorkStateRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.utils.AppLogger

class CloseTaskWorkStateReducer(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskWorkStateRepository
) : BaseReducer<CloseTaskWorkStateReducer.State>() {
    /**
     * Empty means nothing is stored. Success carries the stored selection, which may itself be
     * null, together with the error flag.
     */
    public sealed class State {
        public data object Empty : State()
        public data class Success(val selectedWorkStateType: WorkStateType?, val hasError: Boolean) : State()
    }

    override suspend fun reduceState(): State {
        // The stored entity is read while the data lock is held; the state is built after unlocking
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here leaves the try block, so the finally block still unlocks before
            // the reducer gets Empty.
            val entity = repository.get() ?: return State.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Built outside the lock, from the entity captured in result.
        return State.Success(result.selectedWorkStateType, result.hasError)
    }
}
