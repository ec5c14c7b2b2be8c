/*
 * Navigation request that carries a title and the starting text for editing feedback.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class FeedbackEditRequest(
    val title: String,
    val text: String,
) : ActivityRequest
