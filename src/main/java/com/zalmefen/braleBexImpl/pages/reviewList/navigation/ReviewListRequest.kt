/*
 * Describes the navigation target for a review list: the user, which reviews to show, and an
 * optional task id.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.navigation

import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.braleBexImpl.types.ReviewsType

data class ReviewListRequest(
    val userId: Long,
    val reviewsType: ReviewsType,
    val taskId: Long?
) : NavigationRequest
