/*
 * Reads the stored review from the edit-review repository while holding the DataLocker. It then
 * submits the review to the review service and converts the service's success or error into this
 * class's Result. The lock is released before the network call, so the submission never runs while
 * the lock is held.
 */
package com.zalmefen.ralvoNiaImpl.interactors

import app.review.EditReviewRepository
import app.review.ReviewService
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class UploadReview(
        private val editReviewGateway: ReviewService,
        private val dataLocker: DataLocker,
        private val editReviewRepository: EditReviewRepository
){

    suspend fun execute(): Result {

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The "after block" log runs inside `also`, so it is skipped if get throws. The
            // finally block still unlocks.
            editReviewRepository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // If the repository returns null, `!!` throws NullPointerException instead of producing
        // Result.Error.
        return when (val result = editReviewGateway.submitReview(entity!!)) {
            is ReviewService.SubmitResult.Success -> {
                Result.Success(result.title, result.message)
            }

            is ReviewService.SubmitResult.Error -> {
                Result.Error(result.networkError)
            }
        }
    }

    sealed class Result {

        data class Success(
                val title: String,
                val message: String
        ) : Result()

        data class Error(
                val networkError: NetworkError
        ) : Result()
    }
}
