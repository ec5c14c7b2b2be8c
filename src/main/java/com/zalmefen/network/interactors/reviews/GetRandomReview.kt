/*
 * Fetches a random review for a user and maps the response into a ReviewEntity wrapped in a sealed
 * Result; a network failure becomes Error with its NetworkError.
 */
package com.zalmefen.network.interactors.reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.review.mapper.toReviewEntity
import reviews.model.ReviewEntity
import reviews.ReviewsApi

class GetRandomReview(private val apiInterface: ReviewsApi) {
    suspend fun execute(userId: Long): Result {
        return when (val response = apiInterface.getRandomReview(userId).await() ) {
            is CoroutineResult.Success -> Result.Success(review = response.value?.toReviewEntity() )
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }

    sealed class Result {
        /**
         * Callers must handle the case where the review is absent.
         */
        data class Success(val review: ReviewEntity?): Result()
        data class Error(val networkError: NetworkError): Result()

    }

}
