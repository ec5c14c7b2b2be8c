/*
 * Asks the gateway to choose cash for a task and offer, and on success saves the returned entity
 * through the repository while holding the data locker, logging each step. The three gateway
 * outcomes map one-to-one onto the nested Result.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.interactors

import app.insurance.ChooseCashExecutor
import app.insurance.ChooseCashRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import errors2.NetworkError

class InitChooseCashExecutor(private val dataLocker: DataLocker,
                             private val repository: ChooseCashRepository,
                             private val gateway: ChooseCashExecutor) {
    /**
     * The gateway is called before any locking, so NoOffer and Error return at once without
     * touching the locker or the repository.
     */
    suspend fun execute(taskId: Long, offerId: Long): Result = when (val result = gateway.chooseCash(taskId, offerId)) {
        is ChooseCashExecutor.ChooseCashResult.Success -> {
            val locker = dataLocker
            locker.log("DataLocker, before lock", "DataStore")
            // The locker is unlocked even when locking or saving fails.
            try {
                locker.lock()
                locker.log("DataLocker, before block", "DataStore")
                repository.save(result.entity)
                locker.log("DataLocker, after block", "DataStore")
            } finally {
                locker.log("DataLocker, before unlock", "DataStore")
                locker.unlock()
                locker.log("DataLocker, after unlock", "DataStore")
            }
            // Success is reached only after save returns; an exception from lock or save leaves
            // execute instead of becoming Result.Error.
            Result.Success
        }
        is ChooseCashExecutor.ChooseCashResult.NoOffer -> Result.NoOffer
        is ChooseCashExecutor.ChooseCashResult.Error -> Result.Error(result.networkError)
    }

    sealed class Result {
        data object Success : Result()
        data object NoOffer : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
