/*
 * Changes the stored rating while holding DataLocker and releases the lock in finally. The write
 * goes through the repository's update, which takes a lambda with a receiver.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import repositories.FinishTaskRateExecutorRepositoryImpl

class UpdateFinishTaskRateExecutor(
    private val dataLocker: DataLocker,
    private val repository: FinishTaskRateExecutorRepositoryImpl,
) {

    suspend fun updateRating(rating: Int) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Inside the lambda, this.rating is the receiver's field and the bare rating is the
            // method parameter; e.g. updateRating(5) sets the field to 5.
            repository.update { this.rating = rating }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // Unlock runs on every exit, including failures.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
