/*
 * Clears the stored task price while holding the data locker. It logs each lock step and releases
 * the lock even if clearing throws.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import taskPriceData.TaskPriceDataSource

class InitTaskPrice(
    private val locker: DataLocker,
    private val repository: TaskPriceDataSource
) {
    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.clear()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // This runs whether clear() succeeds or throws, so this call never leaves the locker
            // held.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
