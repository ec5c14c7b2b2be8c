/*
 * Resets the stored DorbeNoEntity by saving a fresh one with trialRemain 0 while holding
 * dataLocker, so the write cannot interleave with other code using the same lock. The unlock sits
 * in finally, so it runs even if save throws.
 */
package com.zalmefen.torteDor.pages.list.interactors

import app.dorbeno.DorbeNoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import dorbeNo.DorbeNoEntity

class InitDorbeNo(
    private val dataLocker: DataLocker,
    private val repository: DorbeNoRepository,
) {


    /**
     * Suspends while waiting for the lock and the save, so it must be called from a coroutine.
     */
    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                DorbeNoEntity(
                    trialRemain = 0,
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
