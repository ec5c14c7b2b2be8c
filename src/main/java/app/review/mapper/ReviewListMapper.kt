/*
 * Maps a page of reviews; a null review list stays null and does not become an empty list.
 */
package app.review.mapper

import reviews.UserReviewsDTO
import reviews.model.UserReviewsEntity

fun UserReviewsDTO.toReviewList(): UserReviewsEntity {
    return UserReviewsEntity(
        reviews = reviews?.map { it.toReviewEntity() },
        canLoadMore = canLoadMore,
    )
}
