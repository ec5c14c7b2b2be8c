/*
 * Fetches the user's tariff list from the gateway and, on success, saves it to the repository
 * under the data lock. The lock is held only around the save and is released in the finally block.
 * Gateway errors are returned as Result.Error with nothing written.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.MyTariffsRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.MyTariffsGateway
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class UpdateMyTariffList(
    private val myTariffsGateway: MyTariffsGateway,
    private val repository: MyTariffsRepository,
    private val dataLocker: DataLocker
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * A gateway Error returns at once without taking the lock. An exception from lock or save
     * escapes to the caller once the finally block has unlocked.
     */
    suspend operator fun invoke(): Result {
        return when (val result = myTariffsGateway.getMyTariffs()) {
            is MyTariffsGateway.MyTariffsResult.Value -> {
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    repository.save(result.entity)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    // Unlock even when locking or saving fails
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
            is MyTariffsGateway.MyTariffsResult.Error -> Result.Error(result.networkError)
        }
    }

}
