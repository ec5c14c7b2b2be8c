/*
 * Requests user reviews for the request's profile and task id; this call passes 1 then 0 as its
 * third and fourth arguments, other arguments matching its siblings.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.reviews.GetUserReviews

suspend fun LoadUserProfile.positiveReviewsFromCustomersDeferred(): GetUserReviews.Result =
    userReviews.execute(
        request.userProfileId,
        3,
        1,
        0,
        request.taskId,
        0
    )
