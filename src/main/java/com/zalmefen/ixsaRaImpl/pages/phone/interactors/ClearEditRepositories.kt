/*
 * Clears the edit init-info repository while holding the DataLocker, and logs each stage under the
 * "DataStore" tag. execute() takes the lock, runs the clear, and then releases the lock in a
 * finally block. Because of that block, the unlock runs whether clear() returns or throws.
 */
package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import mineRio.wizard.cache.MineRioEditInitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger

class ClearEditRepositories(
    private val locker: DataLocker,
    private val editInitInfoRepository: MineRioEditInitInfoRepository
) {
    suspend fun execute() {
        // This entry is written before lock(), so if no "before block" entry follows it, the call
        // never got past lock().
        DataStoreLogger.log(
            caller = locker,
            message = "DataLocker, before lock",
            tag = "DataStore"
        )
        try {
            locker.lock()

            DataStoreLogger.log(
                caller = locker,
                message = "DataLocker, before block",
                tag = "DataStore"
            )
            editInitInfoRepository.clear()

            DataStoreLogger.log(
                caller = locker,
                message = "DataLocker, after block",
                tag = "DataStore"
            )
        } finally {
            // The finally block also runs when clear() throws. The locker is released and the
            // exception still reaches the caller of execute().
            DataStoreLogger.log(
                caller = locker,
                message = "DataLocker, before unlock",
                tag = "DataStore"
            )
            locker.unlock()

            DataStoreLogger.log(
                caller = locker,
                message = "DataLocker, after unlock",
                tag = "DataStore"
            )
        }
    }
}
