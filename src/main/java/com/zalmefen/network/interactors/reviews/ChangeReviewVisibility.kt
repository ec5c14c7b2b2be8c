/*
 * Asks the reviews API to set one review's hidden flag, suspends until the call completes, and
 * turns the CoroutineResult into this class's own sealed Result.
 */
package com.zalmefen.network.interactors.reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import reviews.ChangeReviewVisibilityRequestDTO
import reviews.ReviewsApi

class ChangeReviewVisibility(private val apiInterface: ReviewsApi) {
    suspend fun execute(reviewId: Long, isHidden: Boolean): Result {
        // The request DTO takes reviewId and isHidden in that order.
        return when (val response = apiInterface.setReviewHidden(ChangeReviewVisibilityRequestDTO(reviewId, isHidden) ).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }
    sealed class Result {
        /**
         * Success holds no data, because any response body is dropped.
         */
        data object Success: Result()
        data class Error(val networkError: NetworkError): Result()

    }
}
