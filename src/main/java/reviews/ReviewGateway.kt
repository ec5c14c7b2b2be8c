package reviews

import errors2.NetworkError

/**
 * Reads one page of a user's reviews from the server, after lastReviewId (null: the first page).
 */
interface ReviewGateway {
    suspend fun getReviews(userId: Long, lastReviewId: Long?, taskId: Long?): GatewayResult

    sealed class GatewayResult {
        class ReviewGatewayResultSuccess(
            val reviews: List<ReviewList.ReviewItem>,
            val hasMore: Boolean
        ) : GatewayResult()

        class ReviewGatewayResultFailure(val error: NetworkError) : GatewayResult()
    }
}
