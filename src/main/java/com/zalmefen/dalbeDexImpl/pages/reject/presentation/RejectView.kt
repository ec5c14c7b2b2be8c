/*
 * Implemented by RejectFragment; RejectPresenter drives both toggles from progress.
 */
package com.zalmefen.dalbeDexImpl.pages.reject.presentation

internal interface RejectView {

    fun setProgressVisible(isVisible: Boolean)
    fun setButtonVisible(isVisible: Boolean)
}
