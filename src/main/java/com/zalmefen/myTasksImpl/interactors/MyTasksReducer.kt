/*
 * Reads the stored tasks entity under the shared DataLocker and reduces it to a screen state. The
 * lock keeps this read from interleaving with the save in LoadMyTasks.
 */
package com.zalmefen.myTasksImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import mytasks.MyTasksRepository

class MyTasksReducer(
    private val dataLocker: DataLocker,
    private val repository: MyTasksRepository,
) : BaseReducer<MyTasksReducer.State>() {
    sealed class State {
        data object Empty : State()
        data class Success(
            val isCurrentUserVerified: Boolean,
        ) : State()
    }

    /**
     * The result is Empty when the repository holds no entity. Otherwise only the verification
     * flag is exposed.
     */
    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty here still runs finally, so the lock is released on this path as
            // well.
            val entity = repository.get() ?: return State.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return State.Success(
                isCurrentUserVerified = entity.isCurrentUserVerified
            )
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
