package com.zalmefen.pelvaLioImpl.completed.main.presentation

/**
 * Told by EvlaViaPresenter to show or hide progress on each state update.
 */
interface ProgressView {
    fun setProgressVisible(isVisible: Boolean)
}
