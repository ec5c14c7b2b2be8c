/*
 * Fetches one user's review summary over the network and, on success, saves its four counts to the
 * reviews repository while holding the data lock. A network error returns `ExecuteResult.Error`
 * before the lock is touched. Otherwise the save runs between `lock()` and `unlock()`, with the
 * unlock in `finally` so that a throwing save still releases the lock.
 */
package com.zalmefen.braleBexImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import com.zalmefen.utils.DataLockLogger
import errors2.NetworkError
import reviewsdata.ReviewsRepository
import reviewsmodel.ReviewsSummary

class InitReviewsCount(
    private val userId: Long,
    private val dataLocker: DataLocker,
    private val repository: ReviewsRepository,
    private val getUserReviewsSummary: GetUserReviewsSummary
) {

    suspend fun execute(): ExecuteResult {
        // Returning early on `Error` means nothing is saved, and the stored counts stay as they
        // were.
        val summary = when (val result = getUserReviewsSummary.execute(userId)) {
            is GetUserReviewsSummary.Result.Error -> return ExecuteResult.Error(result.networkError)
            is GetUserReviewsSummary.Result.Success -> result.summary
        }
        DataLockLogger.log(dataLocker, "DataLocker, before lock", tag = "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", tag = "DataStore")
            // The counts are passed by position in this order: customer positive, customer
            // negative, executor positive, executor negative. Reordering the arguments would store
            // the counts under the wrong fields.
            repository.save(
                ReviewsSummary(
                    summary.customerPositiveReviewsCount,
                    summary.customerNegativeReviewsCount,
                    summary.executorPositiveReviewsCount,
                    summary.executorNegativeReviewsCount
                )
            )
            DataLockLogger.log(dataLocker, "DataLocker, after block", tag = "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }
        // This is reached only when the save did not throw. An exception from `save` propagates
        // after the unlock, and no result is returned.
        return ExecuteResult.Completed
    }

    sealed class ExecuteResult {
        object Completed : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
