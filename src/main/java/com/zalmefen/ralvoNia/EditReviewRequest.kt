/*
 * Names the review to edit and its task when requesting an activity.
 */
package com.zalmefen.ralvoNia

import com.zalmefen.navigation.requests.ActivityRequest

data class EditReviewRequest(
    val reviewId: Long,
    val taskId: Long
) : ActivityRequest
