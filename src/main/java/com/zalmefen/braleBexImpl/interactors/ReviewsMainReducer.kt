/*
 * Reads the stored review summary under the data lock and copies its four counts into a `Result`
 * for the reducer's state. It wraps repository access in the same lock, log and unlock sequence
 * that `InitReviewsCount` uses around its save.
 */
package com.zalmefen.braleBexImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import reviewsdata.ReviewsRepository

class ReviewsMainReducer(
    private val dataLocker: DataLocker,
    private val repository: ReviewsRepository
) : BaseReducer<ReviewsMainReducer.Result>() {

    data class Result(
        val customerPositiveReviewsCount: Int,
        val customerNegativeReviewsCount: Int,
        val executorPositiveReviewsCount: Int,
        val executorNegativeReviewsCount: Int
    )

    override suspend fun reduceState(): Result {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", tag = "DataStore")
        /**
         * The try block's value, `storedSummary`, becomes `summary`. The `finally` block only
         * unlocks and logs, and its value is discarded.
         */
        val summary = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", tag = "DataStore")
            val storedSummary = repository.get()
            DataLockLogger.log(dataLocker, "DataLocker, after block", tag = "DataStore")
            storedSummary
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }
        /**
         * The arguments are positional and follow the stored summary's field order. Swapping them
         * would silently swap the counts shown.
         */
        return Result(
            summary.customerPositiveReviewsCount,
            summary.customerNegativeReviewsCount,
            summary.executorPositiveReviewsCount,
            summary.executorNegativeReviewsCount
        )
    }
}
