/*
 * Loads the stored rate-executor record while holding DataLocker and turns it into a reducer
 * State. The lock is taken before the repository read and released in finally. The debug logs
 * under the DataStore tag mark each step around the lock.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import repositories.FinishTaskRateExecutorRepositoryImpl

class FinishTaskRateExecutorReducer(
    private val dataLocker: DataLocker,
    private val repository: FinishTaskRateExecutorRepositoryImpl,
) : BaseReducer<FinishTaskRateExecutorReducer.State>() {

    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // A null from get returns Empty without building a Success, and the finally block
            // still runs first.
            val loaded = repository.get() ?: return State.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            // Unlock runs on every exit, including the early empty return and failures.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Only rating is copied out, so the state holds a plain Int rather than the entity; e.g. a
        // stored rating of 4 gives Success(4).
        return State.Success(rating = entity.rating)
    }

    sealed class State {
        data object Empty : State()
        data class Success(val rating: Int) : State()
    }
}
