/*
 * Clears whatever the ThreeDsProvider holds while the DataLocker is held, using the same lock,
 * work and unlock pattern as SetResultReceived and ThreeDsReducer, so it can be used to reset the
 * flag those two write and read.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import threeds.ThreeDsProvider

class InitThreeDs(
    private val dataLocker: DataLocker,
    private val threeDsRepository: ThreeDsProvider
) {

    suspend operator fun invoke() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            threeDsRepository.clear()
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
