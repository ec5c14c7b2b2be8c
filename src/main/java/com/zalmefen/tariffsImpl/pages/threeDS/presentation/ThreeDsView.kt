/*
 * Progress and content-visibility operations that ThreeDsPresenter calls.
 */
package com.zalmefen.tariffsImpl.pages.threeDS.presentation

internal interface ThreeDsView {
    fun showProgress(isProgress: Boolean)
    fun setContentVisible(isVisible: Boolean)
}
