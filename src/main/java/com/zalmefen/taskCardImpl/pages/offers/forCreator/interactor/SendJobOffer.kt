/*
 * Sends a job offer to one executor for the task held in the local offers repository, then stores
 * the server's remaining invite count back into that repository. Each repository access happens
 * between dataLocker.lock() and unlock() with logging around it, while the network request runs
 * with the lock released. Callers get Success with the remaining count or Error wrapping the
 * network error.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import offers.creator.OffersForCreatorEntity

class SendJobOffer(
    private val networkInteractor: com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer,
    private val repository: TaskOffersRepository,
    private val dataLocker: DataLocker
) {

    sealed class Result2 {
        data class Success(val remainingJobOffers: Int) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(executorId: Long): Result2 {

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is held only while reading the task id; the finally block unlocks even when
        // get() returns null and the !! throws a NullPointerException.
        val data: OffersForCreatorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // No lock is held during the request, so other users of dataLocker are not blocked while
        // it is in flight.
        val networkResult = networkInteractor.execute(
            taskId = data.taskInfo.taskId,
            executorId = executorId
        )

        return when (networkResult) {
            is com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer.ExecuteResult.Success -> {
                val remainingJobOffers = networkResult.availableToInviteCount
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // The entity is re-read under a fresh lock instead of reusing the earlier
                    // copy, so only the invite count is replaced in whatever the repository holds
                    // now.
                    val data = repository.get()!!
                    data.availableToInviteRecommendedExecutors = remainingJobOffers
                    repository.save(data)
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }

                return Result2.Success(remainingJobOffers)
            }

            is com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer.ExecuteResult.Error -> {
                // On failure the repository is left unchanged.
                Result2.Error(networkError = networkResult.networkError)
            }
        }
    }
}
