/*
 * Reads the stored cancel-task record while holding the shared DataLocker and turns it into a
 * CancelState for BaseReducer. It returns Empty when the repository has nothing and Success
 * carrying the record's cancelReason otherwise. Unlock sits in a finally block, so an exception
 * from lock or get still reaches the unlock call.
 */
package com.zalmefen.cancelTaskImpl.interactors

import app.tasks.repository.CancelTaskRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

class CancelTaskReducer(
    private val locker: DataLocker,
    private val repository: CancelTaskRepository
) : BaseReducer<CancelTaskReducer.CancelState>() {


    /**
     * Only two outcomes exist, so callers can match exhaustively on Empty versus Success.
     */
    sealed class CancelState {
        data object Empty : CancelTaskReducer.CancelState()
        data class Success(val cancelReason: String) : CancelTaskReducer.CancelState()
    }

    override suspend fun reduceState(): CancelState {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: the lock is still released by the finally block
            val stored = repository.get() ?: return CancelState.Empty
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
        // data is the non-null record produced by the try expression, and its cancelReason is read
        // here after the locker is released.
        return CancelState.Success(data.cancelReason)
    }
}
