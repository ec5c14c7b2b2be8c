/*
 * Replaces the stored cancel reason by reading the current record, setting its cancelReason and
 * saving that same object back. The read and write both happen inside one lock/unlock pair on the
 * shared DataLocker, so they run as a single locked step against the other interactors.
 */
package com.zalmefen.cancelTaskImpl.interactors

import app.tasks.repository.CancelTaskRepository
import cancelTask.CancelTaskEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateCancelTask(
    private val locker: DataLocker,
    private val repository: CancelTaskRepository
) {

    suspend fun execute(cancelReason: String) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // get() must return a CancelTaskEntity, for example the one saved by InitCancelTask;
            // null or another type makes the cast throw, and the finally block still unlocks.
            repository.save((repository.get() as CancelTaskEntity).also {
                it.cancelReason = cancelReason
            })
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
