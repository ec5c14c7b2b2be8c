/*
 * Seeds the repository with a CancelTaskEntity whose reason is an empty string, saving it under
 * the same DataLocker that the reducer and the updater take.
 */
package com.zalmefen.cancelTaskImpl.interactors

import app.tasks.repository.CancelTaskRepository
import cancelTask.CancelTaskEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitCancelTask(
    private val locker: DataLocker,
    private val repository: CancelTaskRepository
) {

    suspend fun init() {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // UpdateCancelTask later casts get() to CancelTaskEntity, so it expects a record such
            // as this one to exist; the finally block unlocks even if save throws.
            repository.save(CancelTaskEntity(""))
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
