/*
 * Clears the MineRio edit init info repository between DataLocker's lock and unlock calls, logging
 * each step of the sequence under the DataStore tag.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import mineRio.wizard.cache.MineRioEditInitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class ClearEditRepositories(
    private val dataLocker: DataLocker,
    private val mineRioEditInitInfoRepository: MineRioEditInitInfoRepository,
) {

    suspend fun clearEditRepositories() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            mineRioEditInitInfoRepository.clear()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking sits in finally so the lock is released even when clear() throws.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
