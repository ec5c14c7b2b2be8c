/*
 * Requests user reviews for the request's profile and task id; among the four review calls only
 * the third and fourth arguments vary, here -1 and 0.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.network.interactors.reviews.GetUserReviews

suspend fun LoadUserProfile.negativeReviewsFromCustomersDeferred(): GetUserReviews.Result =
    userReviews.execute(
        request.userProfileId,
        3,
        -1,
        0,
        request.taskId,
        0
    )
