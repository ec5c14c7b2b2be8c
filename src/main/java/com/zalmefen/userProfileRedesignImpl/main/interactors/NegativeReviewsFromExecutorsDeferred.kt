/*
 * Requests user reviews for the request's profile and task id; this call differs from its negative
 * customers counterpart only in passing 1 as the fourth argument.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.reviews.GetUserReviews

suspend fun LoadUserProfile.negativeReviewsFromExecutorsDeferred(): GetUserReviews.Result =
    userReviews.execute(
        request.userProfileId,
        3,
        -1,
        1,
        request.taskId,
        0
    )
