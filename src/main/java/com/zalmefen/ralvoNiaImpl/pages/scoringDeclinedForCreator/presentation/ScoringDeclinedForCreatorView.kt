/*
 * Lists the setters the presenter calls to show progress, the three scores and whether submit is
 * enabled.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation

interface ScoringDeclinedForCreatorView {
    fun setProgressVisible(isVisible: Boolean)
    fun setQuality(quality: Int)
    fun setPoliteness(politeness: Int)
    fun setPrice(price: Int)
    fun setSubmitEnabled(isEnabled: Boolean)
}
