/*
 * Requests a user's review summary, converts it with toReviewCounters into a
 * UserReviewsSummaryEntity, and returns it as Success, or returns the NetworkError as Error.
 */
package com.zalmefen.network.interactors.reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.review.mapper.toReviewCounters
import reviews.model.UserReviewsSummaryEntity
import reviews.ReviewsApi

class GetUserReviewsSummary(
    private val apiInterface: ReviewsApi
) {

    suspend fun execute(userId: Long): Result {
        return when (val response = apiInterface.getUserSummary(userId).await()) {
            is CoroutineResult.Success -> Result.Success(response.value.toReviewCounters())
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }

    sealed class Result {
        data class Success(val entity: UserReviewsSummaryEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
