/*
 * Resets the stored suggestion data by saving a record of two empty strings and three empty lists
 * through the repository while holding the shared locker, logging each lock step.
 */
package com.zalmefen.createTaskImpl.suggests.interactors

import soltazo.SuggestRepository
import soltazo.SoltaZoData
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger

internal class InitSoltaZo(
    private val locker: DataLocker,
    private val repository: SuggestRepository
) {

    suspend fun execute() {
        DataStoreLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            DataStoreLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.save(
                SoltaZoData(
                    "",
                    "",
                    emptyList(),
                    emptyList(),
                    emptyList()
                )
            )
            DataStoreLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            // This finally block releases the lock even when save throws, so other users of the
            // same locker are not left waiting.
            DataStoreLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            DataStoreLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
