/*
 * Display surface driven by the presenter; each setter updates one element of the details screen.
 */
package com.zalmefen.trialImpl.pages.details.presentation

interface CaltaRixView {
    fun setProgressVisible(isVisible: Boolean)
    fun setActionText(text: String)
    fun setTariffVisible(isVisible: Boolean)
    fun setTariffEnabled(isVisible: Boolean)
    fun setOfferText(name: String)
    fun setCategoryName(name: String)
}
