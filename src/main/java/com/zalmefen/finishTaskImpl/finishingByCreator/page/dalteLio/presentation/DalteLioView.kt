/*
 * Display calls the presenter uses to show the three ratings and whether the next step is enabled.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation

interface DalteLioView {
    fun setQuality(quality: Int)
    fun setPoliteness(politeness: Int)
    fun setCostOfService(costOfService: Int)
    fun setNextStepEnabled(isEnabled: Boolean)
}
