/*
 * Navigation result that hands the edited feedback text back to the caller.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.navigation

import com.zalmefen.navigation.results.ActivityResult

data class FeedbackEditResult(
    val text: String,
) : ActivityResult
