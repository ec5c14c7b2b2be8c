/*
 * Loads and submits reviews as suspend calls that return sealed results carrying either data (an
 * entity, or a title and message) or a NetworkError.
 */
package app.review

import errors2.NetworkError

interface ReviewService {
    suspend fun fetchReview(taskId: Long, reviewId: Long): FetchResult
    suspend fun submitReview(reviewEntity: EditReviewEntity): SubmitResult

    sealed class FetchResult {
        data class Success(val entity: EditReviewEntity): FetchResult()
        data class Error(val networkError: NetworkError): FetchResult()
    }

    sealed class SubmitResult {
        data class Success(val title: String, val message: String): SubmitResult()
        data class Error(val networkError: NetworkError): SubmitResult()
    }
}
