/*
 * Activity request holding a title and a text, compared by value.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class FeedbackEditRequest(
  val title: String,
  val text: String,
) : ActivityRequest
