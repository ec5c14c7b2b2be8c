/*
 * Loads one page of a user's reviews with the given filters, converts the response with
 * toReviewList into a UserReviewsEntity, and wraps it in Success or Error.
 */
package com.zalmefen.network.interactors.reviews

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.review.mapper.toReviewList
import reviews.model.UserReviewsEntity
import reviews.ReviewsApi

class GetUserReviews(private val apiInterface: ReviewsApi) {

    /**
     * The API expects taskId first, so arguments are reordered: taskId, userId, count, score,
     * reviewType, page; taskId may be null and is passed through unchanged.
     */
    suspend fun execute(userId: Long, count: Int, score: Int, reviewType: Int, taskId: Long?, page: Int): Result =
        when (val response = apiInterface.getUserReviewsPage(taskId, userId, count, score, reviewType, page).await()) {
            is CoroutineResult.Success -> Result.Success(
                userReviewsEntity = response.value.toReviewList()
            )
            is CoroutineResult.Error -> Result.Error(response.error)
        }

    sealed class Result {
        data class Success(val userReviewsEntity: UserReviewsEntity): Result()
        data class Error(val networkError: NetworkError): Result()

    }

    companion object
}
