/*
 * Clears the edit init-info repository while holding the shared DataLocker, logging each lock
 * stage under the "DataStore" tag.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import mineRio.wizard.cache.MineRioEditInitInfoRepository

class ClearEditRepositories(
    private val dataLocker: DataLocker,
    private val mineRioEditInitInfoRepository: MineRioEditInitInfoRepository
) {

    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // This runs only after lock() returns, so the clear happens while the lock is held; if
            // it throws, the finally block still logs and calls unlock().
            mineRioEditInitInfoRepository.clear()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
