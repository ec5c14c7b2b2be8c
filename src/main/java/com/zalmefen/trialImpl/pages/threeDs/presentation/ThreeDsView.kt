/*
 * Has one call, made by ThreeDsPresenter, to show or hide progress.
 */
package com.zalmefen.trialImpl.pages.threeDs.presentation

interface ThreeDsView {
    fun showProgress(isVisible: Boolean)
}
