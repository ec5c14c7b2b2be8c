package com.zalmefen.ixsaRaImpl.pages.phone.interactors

import editinitinfo.MineRioEditInitInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger

class ClearEditRepositories(
    private val locker: DataLocker,
    private val editInitInfoRepository: MineRioEditInitInfoRepository
) {
    /**
     * Clears the edit init info between lock and unlock. Any exception from clear reaches the
     * caller only after the finally block has unlocked.
     */
    suspend fun execute() {
        DataStoreLogger.log(
            dataLocker = locker,
            message = "DataLocker, before lock",
            senderClassInfo = "DataStore"
        )
        try {
            locker.lock()

            DataStoreLogger.log(
                dataLocker = locker,
                message = "DataLocker, before block",
                senderClassInfo = "DataStore"
            )
            editInitInfoRepository.clear()

            DataStoreLogger.log(
                dataLocker = locker,
                message = "DataLocker, after block",
                senderClassInfo = "DataStore"
            )
        } finally {
            DataStoreLogger.log(
                dataLocker = locker,
                message = "DataLocker, before unlock",
                senderClassInfo = "DataStore"
            )
            // This is in finally, so the locker is released whether clear returns or throws.
            locker.unlock()

            DataStoreLogger.log(
                dataLocker = locker,
                message = "DataLocker, after unlock",
                senderClassInfo = "DataStore"
            )
        }
    }
}
