package com.zalmefen.taskCardImpl.features.garvoNor.android

/**
 * The screen that shows the offer buttons sheet (the task card's main page) and takes its outcome.
 */
interface GarvoNorHost {
    fun onAlternativeSelected()

    fun onOfferConfirmed(applyDiscounts: Boolean)

    fun onDismissRequested()
}
