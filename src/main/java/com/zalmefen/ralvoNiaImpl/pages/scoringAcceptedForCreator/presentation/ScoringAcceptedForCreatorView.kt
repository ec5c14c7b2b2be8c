/*
 * Screen operations the presenter calls: one per score plus a loading toggle.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation

interface ScoringAcceptedForCreatorView {
    fun showPoliteness(politeness: Int)
    fun showQuality(quality: Int)
    fun showPrice(price: Int)
    fun setLoading(isVisible: Boolean)
}
