/*
 * Drives the step where the user picks why a task was left undone. It sends review-form analytics
 * events when the screen connects and when the step is finished. It forwards the chosen reason to
 * the UpdateFinishTaskUncompleted interactor and asks the repository to move on to the score step.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import finishtaskcontract.FinishTaskUncompletedRepository
import kotlin.coroutines.CoroutineContext

class PrivoNixController(
    controllerDependencies: BaseControllerDependencies,
    uiUpdater: UiUpdater,
    coroutineContext: CoroutineContext,
    private val updateFinishTaskUncompleted: UpdateFinishTaskUncompleted,
    private val router: FinishTaskUncompletedRepository,
    private val request: FinishTaskUncompletedRequest,
    private val analyticsManager: EventHandler
) : BaseController2(coroutineContext, uiUpdater, controllerDependencies) {

    /**
     * Sends the step-finish event for the undone-reason step first, then navigates to the score
     * step. The three trailing event arguments are left null.
     */
    fun finishStep() {
        analyticsManager.handleEvent(
            ReviewFormStepFinishEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepFinishEvent.StepName.UNDONE_REASON,
                null,
                null,
                null
            )
        )
        router.showScore()
    }

    fun onReasonSelected(reasonId: Long) {
        // Hands the selection change to the base class's launchTaskAndUpdate rather than calling
        // the interactor inline.
        launchTaskAndUpdate {
            updateFinishTaskUncompleted.updateSelectedLorbeRex(reasonId)
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The UI is refreshed on every connection, before any events are logged.
        updateUi()
        // The form-open event is sent only on the first connection, and only when this page begins
        // the finish-task flow. A reconnect, or entering mid-flow, skips it, while the step-open
        // event below is sent every time.
        if (isFirstConnection && request.isStartOfFinishTaskFlow) {
            analyticsManager.handleEvent(ReviewFormOpenEvent(request.taskId))
        }
        analyticsManager.handleEvent(
            ReviewFormStepOpenEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepOpenEvent.StepName.UNDONE_REASON
            )
        )
    }
}
