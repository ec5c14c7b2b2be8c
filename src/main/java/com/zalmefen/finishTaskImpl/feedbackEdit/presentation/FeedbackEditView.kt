/*
 * Display contract the feedback-edit presenter drives: counter text and error state.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.presentation

interface FeedbackEditView {
    fun showCounter(text: String)
    fun showError(hasError: Boolean)
}
