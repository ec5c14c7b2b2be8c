/*
 * Launch request for the activity: a user id plus two optional ids.
 */
package com.zalmefen.braleBex

import com.zalmefen.navigation.requests.ActivityRequest

data class BraleBexRequest(
    val userId: Long,
    val taskId: Long?,
    val visibleReviewId: Long?
) : ActivityRequest
