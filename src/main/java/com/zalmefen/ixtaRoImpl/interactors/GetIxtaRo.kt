/*
 * Reads the stored IxtaRo state from the repository between lock() and unlock() on a DataLocker.
 * InitIxtaRo uses the same pattern for its clear, so when both share one locker instance the read
 * and the clear sit inside the same guard. A debug log under the DataStore tag marks each lock
 * stage.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.data.IxtaRoRepository
import app.ixtaro.state.IxtaRoState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetIxtaRo(
    private val locker: DataLocker,
    private val repository: IxtaRoRepository,
) {
    suspend fun execute(): IxtaRoState? {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // Can be null when no state is stored. It is passed back unchanged.
            val result = repository.get()
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            // Released on both the success and the failure path
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
