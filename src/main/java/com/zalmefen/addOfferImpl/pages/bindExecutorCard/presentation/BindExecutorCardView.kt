/*
 * Lets the presenter show or hide the progress indicator.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation

interface BindExecutorCardView {
    fun setProgressVisible(isVisible: Boolean)
}
