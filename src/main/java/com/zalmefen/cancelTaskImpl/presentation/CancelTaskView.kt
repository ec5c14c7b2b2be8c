/*
 * Display operations CancelTaskPresenter calls for the submit button and progress indicator.
 */
package com.zalmefen.cancelTaskImpl.presentation

interface CancelTaskView {
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setProgressVisible(isVisible: Boolean)
}
