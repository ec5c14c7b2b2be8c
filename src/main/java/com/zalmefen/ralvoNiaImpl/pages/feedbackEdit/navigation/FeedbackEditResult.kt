/*
 * Activity result holding only a text, compared by value.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation

import com.zalmefen.navigation.results.ActivityResult

data class FeedbackEditResult(
  val text: String,
) : ActivityResult
