/*
 * Marks the ThreeDs result as received by saving a ThreeDsData whose isResultReceived is true,
 * with the save bracketed by DataLocker lock and unlock calls. ThreeDsReducer later reads this
 * flag back from the same provider.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import threeds.ThreeDsData
import threeds.ThreeDsProvider

class SetResultReceived(
    private val dataLocker: DataLocker,
    private val threeDsRepository: ThreeDsProvider
) {

    suspend operator fun invoke() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // This saved value is what makes ThreeDsReducer report resultReceived = true until
            // InitThreeDs clears the provider.
            threeDsRepository.save(ThreeDsData(isResultReceived = true))
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
