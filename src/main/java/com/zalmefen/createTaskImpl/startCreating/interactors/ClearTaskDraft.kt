/*
 * Clears the stored draft in IxsaRaInitInfoRepository while dataLocker is held, logging each step
 * of the lock cycle through DataLockLogger.
 */
package com.zalmefen.createTaskImpl.startCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import ixsaRa.IxsaRaInitInfoRepository

internal class ClearTaskDraft(
    private val dataLocker: DataLocker,
    private val ixsaRaInitInfoRepository: IxsaRaInitInfoRepository
) {

    suspend operator fun invoke() {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaInitInfoRepository.clear()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
