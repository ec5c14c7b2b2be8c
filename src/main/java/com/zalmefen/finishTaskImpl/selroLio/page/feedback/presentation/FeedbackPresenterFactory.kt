/*
 * Builds the FeedbackPresenter bound to a given FeedbackFragment.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation

import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment

interface FeedbackPresenterFactory {
  fun create(fragment: FeedbackFragment): FeedbackPresenter
}
