/*
 * Finds a review by id in the stored record while holding the shared DataLocker lock for the read,
 * and releases the lock in finally on every exit.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository
import com.zalmefen.utils.AppLogger
import app.task.entity.ReviewInfoEntity

class PelneVelGetReview(
    private val dataLocker: DataLocker,
    private val repository: PelneVelRepository
) {

    suspend fun execute(reviewId: Long): ReviewInfoEntity? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val pelneVel = repository.get()
            val customerReviewInfo = pelneVel?.customerReview
            val executorReviewInfo = pelneVel?.executorReview
            return when {
                // Customer review is checked first, so if both reviews share the id the customer
                // one is returned; a null record or no match yields null.
                customerReviewInfo != null && customerReviewInfo.id == reviewId -> customerReviewInfo
                executorReviewInfo != null && executorReviewInfo.id == reviewId -> executorReviewInfo
                else -> null
            }
        } finally {
            // Runs on both return and exception, so the lock is released even when the repository
            // read fails.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
