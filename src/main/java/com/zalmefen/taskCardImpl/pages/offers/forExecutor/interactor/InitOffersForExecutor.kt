/*
 * Empties the executor offers cache while holding the DataLocker lock, logging each lock and clear
 * step under the DataStore tag.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.utils.logDebug

class InitOffersForExecutor(
    private val offersForExecutorRepository: OffersCache,
    private val dataLocker: DataLocker,
) {
    // Clears the cached offers while the data lock is held.
    suspend fun execute() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Only this clear runs inside the locked section; the log calls around it trace entry
            // and exit.
            offersForExecutorRepository.clear()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            // Unlock sits in finally so the lock is released even when clear throws.
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
