/*
 * Creates the FeedbackEditPresenter bound to a given FeedbackEditFragment.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation

import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.android.FeedbackEditFragment

interface FeedbackEditPresenterFactory {
    fun createPresenter(view: FeedbackEditFragment): FeedbackEditPresenter
}
