/*
 * Seeds the single-select cache with the item id the screen was opened with, writing it while
 * holding the DataLocker lock. Each step is logged with the locker, so the lock and unlock order
 * can be traced.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.interactors

import app.edittask.repository.SingleSelectCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.utils.AppLogger
import singleselect.SingleSelectEntity

class InitSingleSelect(
    private val dataLocker: DataLocker,
    private val repository: SingleSelectCacheRepository,
    private val request: SingleSelectRequest
) {

    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The entity is built only from the request's selectedItemId, so the cache starts from
            // the incoming selection.
            repository.save(
                SingleSelectEntity(
                    selectedItemId = request.selectedItemId
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlock runs in finally, so the lock is released even when save throws or the
            // coroutine is cancelled.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
