/*
 * Receives the score page state from TormeBexPresenter: three integer scores and two enabled
 * flags.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation

interface TormeBexView {
    fun setNextStepEnabled(isEnabled: Boolean)
    fun setPoliteness(politeness: Int)
    fun setCostOfService(costOfService: Int)
    fun setQuality(quality: Int)
    fun setScoreEnabled(isScoreEnabled: Boolean)
}
