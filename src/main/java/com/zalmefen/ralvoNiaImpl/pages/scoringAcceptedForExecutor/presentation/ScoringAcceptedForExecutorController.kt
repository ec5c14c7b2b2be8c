/*
 * Lets the executor change three scores on the accepted-review scoring page: politeness,
 * punctuality and adequacy. Each change is passed to EditReview inside launchTaskAndUpdate, the
 * BaseController2 helper. Navigation onward goes to EditReviewEvents. The UI is refreshed whenever
 * the controller connects.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation

import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class ScoringAcceptedForExecutorController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * isFirstConnection is not read, so every connection refreshes the UI in the same way.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    fun onPolitenessChanged(score: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorPoliteness(score)
        }
    }

    fun onPunctualityChanged(score: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorPunctuality(score)
        }
    }

    fun onAdequacyChanged(score: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorAdequacy(score)
        }
    }

    /**
     * This calls the router directly instead of going through launchTaskAndUpdate as the score
     * handlers do.
     */
    fun navigateAfterScoring() {
        editReviewRouter.onScoringSelected()
    }
}
