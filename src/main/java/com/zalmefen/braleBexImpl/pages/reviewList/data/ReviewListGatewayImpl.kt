/*
 * Fetches one page of a user's reviews and converts the network entities into domain review items.
 * getReviews takes the score and review type from the score-role factory on every call, requests
 * up to 20 reviews after lastReviewId, and wraps the mapped list and a has-more flag in a success
 * result or passes the error through in a failure result. Nullable fields in the response get
 * fixed defaults during mapping.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.data

import com.zalmefen.data.utils.DateTimeUtils
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.reviews.entities.ReviewPermissionsEntity
import com.zalmefen.network.domain.users.entities.BadgeEntity
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.types.BadgeCode
import reviewlistdomain.ReviewGateway
import reviewlistdomain.ReviewGateway.GatewayResult
import reviewlistdomain.ReviewList.ReviewItem
import reviewlistdomain.ReviewList.ReviewUser
import reviewsapi.ReviewsPageEntity

class ReviewListGatewayImpl(
    private val serverUrlResolver: ServerUrlResolver,
    private val getUserReviews: GetUserReviews,
    private val scoreRoleFactory: ScoreRoleFactory
) : ReviewGateway {

    /**
     * lastReviewId is the cursor for the next page, and taskId narrows the request to one task;
     * either may be null.
     */
    override suspend fun getReviews(userId: Long, lastReviewId: Long?, taskId: Long?): GatewayResult {
        return getReviewsInternal(
            userId = userId,
            lastReviewId = lastReviewId,
            score = scoreRoleFactory.score(),
            reviewType = scoreRoleFactory.reviewType(),
            taskId = taskId
        )
    }

    private suspend fun getReviewsInternal(
        userId: Long,
        lastReviewId: Long?,
        score: Int,
        reviewType: Int,
        taskId: Long?
    ): GatewayResult {
        // The page size of 20 here must match the 20 in the hasMore fallback below.
        return when (
            val result = getUserReviews.execute(
                userId = userId,
                limit = 20,
                score = score,
                reviewType = reviewType,
                lastReviewId = lastReviewId,
                taskId = taskId
            )
        ) {
            is GetUserReviews.Result.Success -> {
                GatewayResult.ReviewGatewayResultSuccess(
                    reviews = result.page().mapReviews(),
                    // Without an explicit flag, a full page means more reviews may follow
                    hasMore = result.page().hasMore() ?: ((result.page().reviews()?.size ?: 0) == 20)
                )
            }
            is GetUserReviews.Result.Failure -> {
                GatewayResult.ReviewGatewayResultFailure(result.error())
            }
        }
    }

    /**
     * A null review list maps to an empty list.
     */
    private fun ReviewsPageEntity.mapReviews(): List<ReviewItem> = reviews().orEmpty().map { review ->
        ReviewItem(
            id = review.id(),
            taskId = review.taskId(),
            isFeedback = review.type() == 10,
            text = review.text(),
            user = ReviewUser(
                id = review.user().id(),
                avatarUrl = serverUrlResolver.resolveUrl(
                    server = review.user().avatar().host(),
                    path = review.user().avatar().path()
                ),
                firstName = review.user().firstName(),
                lastName = review.user().lastName(),
                isVerified = review.user().isVerified() ?: false,
                rating = review.user().rating() ?: 0,
                completedTasks = review.user().completedTasks() ?: 0,
                isVisibilityPermitted = !review.user().isBlocked(),
                isPrivate = review.user().isPrivate(),
                description = review.user().description().orEmpty(),
                badges = review.user().badges().filter {
                    // Only USUAL-position badges are listed, and the INSURED badge is left out
                    // even when it is in that position.
                    it.position() == BadgeEntity.BadgePosition.USUAL &&
                            it.code() != BadgeCode.INSURED.code
                }.map { badge ->
                    ReviewUser.Badge(
                        iconUrl = serverUrlResolver.resolveBadgeIcon(badge.code()),
                        name = badge.name()
                    )
                },
                textValidBadge = review.user().badges().find { it.code() == BadgeCode.VALIDATED.code }?.text()
            ),
            canEdit = review.canEdit() ?: false,
            canHide = review.canHide() ?: false,
            reply = review.reply(),
            visibilityActions = when (review.permissions()?.visibilityActions()) {
                // A missing permissions object and a missing visibility action both fall back to
                // NONE.
                null, ReviewPermissionsEntity.VisibilityActions.NONE -> VisibilityActions.NONE
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_HIDDEN -> VisibilityActions.CAN_BE_HIDDEN
                ReviewPermissionsEntity.VisibilityActions.CAN_BE_SHOWN -> VisibilityActions.CAN_BE_SHOWN
            },
            createdTimestamp = DateTimeUtils.toMillis(review.createdAt()),
            isAllowed = review.permissions()?.isAllowed() ?: false,
            sortOrder = review.permissions()?.sortOrder() ?: 0,
            likesCount = review.likesCount() ?: 0,
            commentsCount = review.commentsCount() ?: 0,
            viewsCount = review.viewsCount() ?: 0,
            answersCount = review.answersCount() ?: 0,
            dislikesCount = review.dislikesCount() ?: 0,
        )
    }
}
