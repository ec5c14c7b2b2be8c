/*
 * Empties the IxtaRo repository between lock() and unlock() on a DataLocker, the same guard
 * pattern GetIxtaRo uses for its read. Each lock stage is logged under the DataStore tag.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.data.IxtaRoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitIxtaRo(
    private val locker: DataLocker,
    private val repository: IxtaRoRepository,
) {
    suspend fun execute() {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // Nothing is returned, so callers only see failure when this call throws.
            repository.clear()
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Released on both the success and the failure path
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
