/*
 * Builds the FeedbackPresenter for a FeedbackFragment; implementations choose how its reducer,
 * lifecycle owner and resources are supplied.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation

import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment

interface FeedbackPresenterFactory {
    fun create(fragment: FeedbackFragment): FeedbackPresenter
}
