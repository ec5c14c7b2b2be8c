/*
 * Maps navigation requests to launch intents. An EditReviewRequest opens EditReviewActivity and a
 * FeedbackEditRequest opens FeedbackEditActivity, each through that activity's createIntent. Any
 * other request type gives null.
 */
package com.zalmefen.ralvoNiaImpl.android

import android.content.Context
import android.content.Intent
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditActivity
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

internal class EditReviewIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when (request) {
            is EditReviewRequest -> EditReviewActivity.createIntent(context, request)
            is FeedbackEditRequest -> FeedbackEditActivity.createIntent(context, request)
            else -> null
        }
    }
}
