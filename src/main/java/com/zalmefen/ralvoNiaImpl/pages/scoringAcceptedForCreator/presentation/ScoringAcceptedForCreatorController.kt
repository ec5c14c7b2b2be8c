/*
 * Turns user input on the creator scoring screen into calls on the shared EditReview interactor,
 * each score change in its own launched coroutine. Back navigation goes to
 * EditReviewEvents.onScoringSelected. The controller keeps no state of its own, and refreshing is
 * left to updateUi from BaseController2.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation

import com.zalmefen.ralvoNiaImpl.interactors.EditReview
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

@Suppress("LeakingThis")
class ScoringAcceptedForCreatorController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val editReview: EditReview,
    private val editReviewRouter: EditReviewEvents
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Going back is reported to the router as onScoringSelected; nothing is saved or checked
     * first.
     */
    fun navigateBack() {
        editReviewRouter.onScoringSelected()
    }

    /**
     * The score is passed through as given; no range check happens here.
     */
    fun onPolitenessChanged(score: Int) {
        launchCoroutine { editReview.changeCreatorPolitenessScore(score) }
    }

    fun onPriceChanged(score: Int) {
        launchCoroutine { editReview.changeCreatorPriceScore(score) }
    }

    fun onQualityChanged(score: Int) {
        launchCoroutine { editReview.changeCreatorQualityScore(score) }
    }

    /**
     * updateUi runs on every connection, whatever isFirstConnection says.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
