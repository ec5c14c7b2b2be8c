/*
 * Builds a FeedbackEditPresenter bound to a given FeedbackEditFragment.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.presentation

import com.zalmefen.finishTaskImpl.feedbackEdit.android.FeedbackEditFragment

interface FeedbackEditPresenterFactory {
    fun createPresenter(fragment: FeedbackEditFragment): FeedbackEditPresenter
}
