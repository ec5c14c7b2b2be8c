/*
 * Navigation payload carrying five per-category float scores and two flags saying whether executor
 * or creator reviews exist.
 */
package com.zalmefen.userProfileRedesignImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class AboutScoreRequest(
    val qualityScore: Float,
    val politenessScore: Float,
    val priceScore: Float,
    val adequacyScore: Float,
    val punctualityScore: Float,
    val hasExecutorReviews: Boolean,
    val hasCreatorReviews: Boolean
) :
    ActivityRequest
