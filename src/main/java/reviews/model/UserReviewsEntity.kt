/*
 * Holds one page of reviews plus a flag for further pages; either may be null.
 */
package reviews.model

data class UserReviewsEntity(
    val reviews: List<ReviewEntity>?,
    val canLoadMore: Boolean?
)
