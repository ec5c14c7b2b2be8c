/*
 * Clears the selection repository while holding the data locker, logging each step under the
 * DataStore tag so a trace shows how far execution got.
 */
package com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import zendalix.data.ZendaLixSelectionRepository

class InitZendaLixSelection(
    private val locker: DataLocker,
    private val repository: ZendaLixSelectionRepository,
) {

    /**
     * Suspends, so callers must run it inside a coroutine.
     */
    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Runs only after lock() returns, so clearing never starts without the lock.
            repository.clear()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlocks even when locking or clearing failed.
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
