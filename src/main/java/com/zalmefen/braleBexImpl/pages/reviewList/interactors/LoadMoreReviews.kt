/*
 * Fetches the next page of reviews after the last stored one and appends it to the saved list. The
 * list is read under the data lock, the gateway is called unlocked, then the list is reloaded,
 * extended and saved under the lock again. A missing list, a marked last page or a failed fetch
 * ends the call unchanged.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import reviews.ReviewGateway
import reviews.ReviewGateway.GatewayResult.ReviewGatewayResultSuccess
import reviews.ReviewRepository

class LoadMoreReviews(
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository,
    private val gateway: ReviewGateway,
    private val userId: Long,
    private val taskId: Long?,
) {

    suspend fun execute() {
        val reviewList = dataLocker.lockBlockUnlock {
            // This return leaves execute itself, which works because lockBlockUnlock is inline.
            repository.load() ?: return
        }
        if (reviewList.lastPageResult) return
        // Null when the stored list is empty, so the first page is requested.
        val lastReview = reviewList.reviewListItems.lastOrNull()?.id

        val gatewayResult = gateway.getReviews(
            userId = userId,
            lastReviewId = lastReview,
            taskId = taskId
        )
        if (gatewayResult !is ReviewGatewayResultSuccess) return

        dataLocker.lockBlockUnlock {
            // Reloaded rather than reusing reviewList, since other writers may have changed it
            // while the lock was released.
            val currentReviewList = repository.load()!!
            currentReviewList.reviewListItems.addAll(gatewayResult.reviews)
            repository.save(currentReviewList)
        }
    }

    // Runs the block while holding the data lock; the lock is released even when the block fails or returns early.
    private suspend inline fun <T> DataLocker.lockBlockUnlock(block: () -> T): T {
        DataLockLogger.log(this, "DataLocker, before lock", "DataStore")
        try {
            lock()
            DataLockLogger.log(this, "DataLocker, before block", "DataStore")
            val result = block()
            DataLockLogger.log(this, "DataLocker, after block", "DataStore")
            return result
        } finally {
            DataLockLogger.log(this, "DataLocker, before unlock", "DataStore")
            unlock()
            DataLockLogger.log(this, "DataLocker, after unlock", "DataStore")
        }
    }
}
