package com.zalmefen.dalbeDexImpl.presentation

internal interface DalbeDexView {

    /**
     * Receives each progress change from DalbeDexPresenter: true shows, false hides.
     */
    fun showProgress(isVisible: Boolean)
}
