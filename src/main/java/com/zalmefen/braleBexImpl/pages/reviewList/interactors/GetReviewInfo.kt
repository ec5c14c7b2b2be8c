/*
 * Reads the stored reviews under the data lock and reports the current visibility action of one
 * review, with no server call. The lock covers only the load; the lookup by id runs after it is
 * released.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.utils.DataLockLogger
import reviews.ReviewRepository

class GetReviewInfo(
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository
) {

    internal suspend fun execute(reviewId: Long): GetReviewInfoResult {
        // Read the stored reviews while holding the data lock
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val review = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning here still runs the finally block, so the lock is released when nothing is
            // stored.
            val loaded = repository.load() ?: return GetReviewInfoResult.GetReviewInfoNotFound
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // An empty store and an unknown id both give the same NotFound result, so callers cannot
        // tell them apart.
        val reviewItem = review.reviewListItems.find { it.id == reviewId } ?: return GetReviewInfoResult.GetReviewInfoNotFound
        return GetReviewInfoResult.GetReviewInfoSuccess(visibilityAction = reviewItem.visibilityAction)
    }

    internal sealed class GetReviewInfoResult {
        internal data class GetReviewInfoSuccess(
            val visibilityAction: VisibilityActions
        ) : GetReviewInfoResult() {
            /**
             * Prints as Success(...) rather than with the full class name.
             */
            override fun toString(): String = "Success(visibilityAction=$visibilityAction)"
        }

        internal object GetReviewInfoNotFound : GetReviewInfoResult()
    }
}
