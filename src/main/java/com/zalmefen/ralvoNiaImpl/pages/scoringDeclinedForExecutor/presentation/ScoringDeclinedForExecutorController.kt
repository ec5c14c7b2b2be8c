/*
 * Turns user input on the scoring page into calls on the shared EditReview interactor. Each score
 * handler passes its Int unchanged inside launchTaskAndUpdate. Back navigation goes through
 * EditReviewEvents rather than being handled here. The controller holds no state of its own beyond
 * the two injected collaborators.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation

import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class ScoringDeclinedForExecutorController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents,
    ) : BaseController2(
        defaultCoroutineContext = defaultCoroutineContext,
        uiUpdater = uiUpdater,
        baseControllerDependencies = baseControllerDependencies
    ) {

    /**
     * Refreshes the UI on every connection, first or later, because isFirstConnection is not
     * consulted.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    fun onPolitenessChanged(politeness: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorPoliteness(politeness)
        }
    }

    fun onPunctualityChanged(punctuality: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorPunctuality(punctuality)
        }
    }

    fun onAdequacyChanged(adequacy: Int) {
        launchTaskAndUpdate {
            editReview.changeExecutorAdequacy(adequacy)
        }
    }

    /**
     * Unlike the score handlers, this goes through launchCoroutine rather than launchTaskAndUpdate.
     */
    fun onScoreIntentChanged(intent: Boolean) {
        launchCoroutine {
            editReview.changeScoringIntent(intent)
        }
    }

    fun navigateBack() {
        // Tells the router that scoring was selected; the controller performs no navigation
        // itself.
        editReviewRouter.onScoringSelected()
    }

}
