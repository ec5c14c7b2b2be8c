/*
 * Forwards the page's user input to EditReview. Each score change or intent toggle wraps the
 * matching EditReview call in a coroutine builder from the base controller. Connecting triggers a
 * UI refresh, and going back fires the router's scoring-selected event.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation

import kotlinx.coroutines.launch
import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class ScoringDeclinedForCreatorController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Refreshes the UI on every connection, first or not, because isFirstConnection is ignored.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    fun onQualityChanged(score: Int) {
        launch {
            editReview.changeCreatorQualityScore(score)
        }
    }

    fun onPolitenessChanged(score: Int) {
        launch {
            editReview.changeCreatorPolitenessScore(score)
        }
    }

    fun onPriceChanged(score: Int) {
        launch {
            editReview.changeCreatorPriceScore(score)
        }
    }

    /**
     * Uses launchCoroutine, while the three score handlers use launch.
     */
    fun onScoreIntentChanged(hasIntent: Boolean) {
        launchCoroutine {
            editReview.changeScoringIntent(hasIntent)
        }
    }

    fun goBack() {
        editReviewRouter.onScoringSelected()
    }
}
