package app.review.mapper

import reviews.UserReviewsSummaryDTO
import reviews.model.UserReviewsSummaryEntity

/**
 * Flattens the customer and executor summaries into four counters; both summaries must be
 * non-null.
 */
fun UserReviewsSummaryDTO.toReviewCounters(): UserReviewsSummaryEntity {
    return UserReviewsSummaryEntity(
        positiveReviewsAsCustomer = customerReviewsSummary.positiveReviewsCount,
        negativeReviewsAsCustomer = customerReviewsSummary.negativeReviewsCount,
        positiveReviewsAsExecutor = executorReviewsSummary.positiveReviewsCount,
        negativeReviewsAsExecutor = executorReviewsSummary.negativeReviewsCount,
    )
}
