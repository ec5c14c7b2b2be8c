/*
 * Clears the stored draft init info in the repository while the data locker is held, with debug
 * logs before and after locking, clearing and unlocking.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import task.wizard.entity.IxsaRaInitInfoRepository

class ClearTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository
) {
    suspend fun clearDraft() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaInitInfoRepository.clear()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlock sits in finally, so the locker is released even when clear throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
