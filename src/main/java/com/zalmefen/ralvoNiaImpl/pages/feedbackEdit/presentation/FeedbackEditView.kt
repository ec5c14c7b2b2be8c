/*
 * Display operations the presenter drives: show a string and toggle the error state.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.presentation

interface FeedbackEditView {
    fun setText(text: String)
    fun setHasError(hasError: Boolean)
}
