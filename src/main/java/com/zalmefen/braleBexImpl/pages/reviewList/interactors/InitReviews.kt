/*
 * Loads the first set of reviews for a user, optionally narrowed by a task id, and writes the
 * outcome into the review repository. A failed fetch stores an empty list, and a successful one
 * stores the fetched reviews with a last-page flag. Each save sits between lock and unlock on the
 * data locker, and unlock is in a finally block. The caller gets Error with the gateway's network
 * error, or Success.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import reviews.ReviewGateway
import reviews.ReviewList
import reviews.ReviewRepository

class InitReviews(
    private val gateway: ReviewGateway,
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository,
    private val userId: Long,
    private val taskId: Long?
) {
    suspend fun execute(): Result {
        val result = gateway.getReviews(userId, null, taskId)
        return when (result) {
            is ReviewGateway.GatewayResult.ReviewGatewayResultFailure -> {
                // The stored review list is replaced only while the data store is locked.
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // On failure the stored list is reset to an empty one with lastPageResult
                    // false, so any previously saved reviews are dropped rather than kept.
                    repository.save(
                        ReviewList(
                            reviewListItems = mutableListOf(),
                            lastPageResult = false,
                            isEmpty = false,
                        )
                    )
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    // Running in finally releases the lock even when save throws or the coroutine
                    // is cancelled.
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                // The error is returned only after the lock has been released.
                Result.Error(result.error)
            }
            is ReviewGateway.GatewayResult.ReviewGatewayResultSuccess -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    repository.save(
                        ReviewList(
                            reviewListItems = result.reviews.toMutableList(),
                            lastPageResult = !result.hasMore,
                            isEmpty = false,
                        )
                    )
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
        }
    }

    /**
     * Success carries no data; callers read the saved reviews from the repository instead.
     */
    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        object Success : Result()
    }
}
