/*
 * Reads only the selected work-state type from the same repository, under the same DataLocker lock
 * and logging pattern as the reducer.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors

import app.data.taskwork.CloseTaskWorkStateRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.utils.AppLogger

class GetSelectedCloseTaskWorkState(
    private val dataLocker: DataLocker,
    private val repository: CloseTaskWorkStateRepository
) {
    public suspend fun execute(): WorkStateType? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Yields null both when no entity is stored and when the stored entity has no
            // selection, so callers cannot tell these cases apart.
            val result = repository.get()?.selectedWorkStateType
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The value is computed here, but the caller receives it only after finally has
            // released the lock.
            return result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
