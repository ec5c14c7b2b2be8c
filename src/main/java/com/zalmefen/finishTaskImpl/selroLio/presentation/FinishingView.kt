/*
 * Display calls the finishing presenter makes: progress indicator visibility and button state.
 */
package com.zalmefen.finishTaskImpl.selroLio.presentation

interface FinishingView {
    fun setProgressVisible(isVisible: Boolean)
    fun setButtonsEnabled(isVisible: Boolean)
}
