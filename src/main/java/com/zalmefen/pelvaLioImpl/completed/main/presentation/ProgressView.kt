package com.zalmefen.pelvaLioImpl.completed.main.presentation

/**
 * Told by EvlaViaPresenter to show or hide progress on each state update.
 */
internal interface ProgressView {
    fun setProgressVisible(isVisible: Boolean)
}
