/*
 * Builds the ThreeDs page state by reading the provider's stored ThreeDsData while the DataLocker
 * is held and reducing it to one flag. SetResultReceived sets the flag and InitThreeDs clears the
 * stored data, both under the same kind of lock.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import threeds.ThreeDsProvider

class ThreeDsReducer(
    private val dataLocker: DataLocker,
    private val threeDsRepository: ThreeDsProvider
) : BaseReducer<ThreeDsReducer.Result>() {

    override suspend fun reduceState(): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val result = Result(
                resultReceived = threeDsRepository.get()?.isResultReceived ?: false
            )
            dataLocker.log("DataLocker, after block", "DataStore")
            // The Result is built before finally runs, so the lock is released after the read but
            // before the caller gets the value.
            return result
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val resultReceived: Boolean
    )
}
