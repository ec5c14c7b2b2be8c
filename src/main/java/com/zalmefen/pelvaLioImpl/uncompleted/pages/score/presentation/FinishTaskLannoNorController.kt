/*
 * Turns the score step's user actions into calls on the update interactor, each run through
 * launchTaskAndUpdate. On the main button it loads the current data, sends a finish event for the
 * SCORE_UNDONE step and then calls router.showReview(). On connection it refreshes the UI and
 * sends the matching open event. Both events are tagged with request.taskId.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation

import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import analytics.core.EventHandler
import finishtaskcontract.FinishTaskUncompletedRepository
import kotlin.coroutines.CoroutineContext

class FinishTaskLannoNorController(
    coroutineContext: CoroutineContext,
    baseUIUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val updateInteractor: UpdateFinishTaskUncompleted,
    private val router: FinishTaskUncompletedRepository,
    private val analyticsManager: EventHandler,
    private val request: FinishTaskUncompletedRequest,
    private val loadInteractor: GetFinishTaskUncompleted
) : BaseController2(
    coroutineContext, baseUIUpdater, baseControllerDependencies
) {

    /**
     * The rating and the two toggles change state only through updateInteractor. The controller
     * keeps no copy of its own.
     */
    fun onRatingChanged(rating: Int) {
        launchTaskAndUpdate {
            updateInteractor.updateRating(rating)
        }
    }

    fun onNotRecommendClick() {
        launchTaskAndUpdate {
            updateInteractor.toggleNotRecommend()
        }
    }

    fun onWasAnotherExecutorClick() {
        launchTaskAndUpdate {
            updateInteractor.toggleWasAnotherExecutor()
        }
    }

    fun onMainButtonClick() {
        launchCoroutine {
            // Nothing is reported or closed while no data has been loaded
            val result = loadInteractor.execute() ?: return@launchCoroutine
            // The rating is read from the result loaded at click time, not from the last value
            // passed to onRatingChanged. The last two event fields are always null for this step.
            analyticsManager.handleEvent(
                ReviewFormStepFinishEvent(
                    request.taskId,
                    ReviewFormStepFinishEvent.StepName.SCORE_UNDONE,
                    result.rating,
                    null,
                    null
                )
            )
            // Called only after handleEvent returns, so the finish event is always sent before
            // showReview.
            router.showReview()
        }
    }

    /**
     * isFirstConnection is ignored, so updateUi runs and the open event is sent on every
     * connection, not just the first.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
        analyticsManager.handleEvent(
            ReviewFormStepOpenEvent(
                request.taskId,
                ReviewFormStepOpenEvent.StepName.SCORE_UNDONE
            )
        )
    }
}
