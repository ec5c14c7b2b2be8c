/*
 * Builds a FeedbackForCreatorPresenter bound to a given FeedbackForCreatorFragment host.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation

import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragment

interface FeedbackForCreatorPresenterFactory {
    fun create(host: FeedbackForCreatorFragment): FeedbackForCreatorPresenter
}
