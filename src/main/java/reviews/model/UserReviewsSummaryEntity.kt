/*
 * Counts positive and negative reviews separately for the customer and executor roles.
 */
package reviews.model

data class UserReviewsSummaryEntity(
    val customerPositiveReviewsCount: Int,
    val customerNegativeReviewsCount: Int,
    val executorPositiveReviewsCount: Int,
    val executorNegativeReviewsCount: Int
)
