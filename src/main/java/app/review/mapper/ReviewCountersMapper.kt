/*
 * Flattens the customer and executor review summaries into four counters. The !! assertions throw
 * NullPointerException if either summary is null.
 */
package app.review.mapper

import reviews.UserReviewsSummaryDTO
import reviews.model.UserReviewsSummaryEntity

fun UserReviewsSummaryDTO.toReviewCounters(): UserReviewsSummaryEntity {
    return UserReviewsSummaryEntity(
        customerPositiveReviewsCount = customerReviewsSummary!!.positiveReviews,
        customerNegativeReviewsCount = customerReviewsSummary!!.negativeReviews,
        executorPositiveReviewsCount = executorReviewsSummary!!.positiveReviews,
        executorNegativeReviewsCount = executorReviewsSummary!!.negativeReviews,
    )
}
