package reviewmapper

import reviews.UserReviewsSummaryDTO
import reviews.model.UserReviewsSummaryEntity

/**
 * The review counts of a user: those customers left about the user as executor, and those
 * executors left about the user as customer. A missing side counts no reviews.
 */
fun toReviewCounters(dto: UserReviewsSummaryDTO) = UserReviewsSummaryEntity(
    customerPositiveReviewsCount = dto.customerReviewsSummary?.positiveReviews ?: 0,
    customerNegativeReviewsCount = dto.customerReviewsSummary?.negativeReviews ?: 0,
    executorPositiveReviewsCount = dto.executorReviewsSummary?.positiveReviews ?: 0,
    executorNegativeReviewsCount = dto.executorReviewsSummary?.negativeReviews ?: 0
)
