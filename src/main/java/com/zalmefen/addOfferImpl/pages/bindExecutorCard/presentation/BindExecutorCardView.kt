package com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation

internal interface BindExecutorCardView {
    /**
     * Receives the reducer's progress flag, forwarded by BindExecutorCardPresenter.
     */
    fun setProgressVisible(isVisible: Boolean)
}
