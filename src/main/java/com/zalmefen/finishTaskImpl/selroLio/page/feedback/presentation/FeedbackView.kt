/*
 * Display operations of the feedback page, called by FeedbackPresenter for each Loaded state.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation

interface FeedbackView {
  fun setSubmitVisible(isVisible: Boolean)
  fun setInteractionEnabled(isEnabled: Boolean)
  fun setSecondaryVisible(isVisible: Boolean)
  fun setMessage(text: String)
}
