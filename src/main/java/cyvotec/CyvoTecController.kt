/*
 * Drives a dialog that asks whether a task was completed. On the first connection it logs a
 * form-open and a step-open analytics event. Each answer button logs a step-finish event and then
 * navigates to the matching next screen, copying task, offer and flag fields from the request it
 * was built with. When an EvlaViaResult or FinishTaskUncompletedResult comes back, it is turned
 * into a FinishDialogAction that closes the dialog, with or without a rate-app prompt; any other
 * result is ignored.
 */
package cyvotec

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLio.EvlaViaResult
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLio.FinishTaskUncompletedResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CyvoTecController(
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    uiUpdater: UiUpdater,
    private val request: FinishTaskSelectIsCompletedRequest,
    private val analyticsManager: EventHandler,
) : BaseController2(
    defaultCoroutineContext, uiUpdater, baseControllerDependencies
) {

    companion object

    /**
     * Logs the IS_DONE step finish with no stars, tags or text, then opens the uncompleted-task
     * flow, passing isCreatorFinishingFirst on from the request.
     */
    fun onUncompletedClicked() {
        analyticsManager.handleEvent(
            ReviewFormStepFinishEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepFinishEvent.StepName.IS_DONE,
                stars = null,
                tags = null,
                withText = null
            )
        )
        // isStartOfFinishTaskFlow is false (this dialog opened the form) and the request code is 0; onNavigationResult ignores the code.
        navigateTo(
            FinishTaskUncompletedRequest(
                taskId = request.taskId,
                offerId = request.offerId,
                isB2b = request.isB2b,
                isSbr = request.isSbr,
                isStartOfFinishTaskFlow = false,
                isCreatorFinishingFirst = request.isCreatorFinishingFirst
            ),
            0
        )
    }

    /**
     * Sends the same IS_DONE event as onUncompletedClicked, so this event alone does not show
     * which answer was chosen. The EvlaViaRequest leaves rating null and does not carry
     * isCreatorFinishingFirst.
     */
    fun onCompletedClicked() {
        analyticsManager.handleEvent(
            ReviewFormStepFinishEvent(
                taskId = request.taskId,
                stepName = ReviewFormStepFinishEvent.StepName.IS_DONE,
                stars = null,
                tags = null,
                withText = null
            )
        )
        navigateTo(
            EvlaViaRequest(
                taskId = request.taskId,
                offerId = request.offerId,
                rating = null,
                isB2b = request.isB2b,
                isSbr = request.isSbr,
                isStartOfFinishTaskFlow = false
            ),
            0
        )
    }

    /**
     * Only the result type is checked: requestCode and payload are unused. Both Empty variants
     * just close the dialog, both ShowRateApp variants close it with the rate-app prompt, and a
     * null result falls into the else branch.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestResult) {
            is EvlaViaResult.Empty,
            is FinishTaskUncompletedResult.Empty -> {
                sendAction(FinishDialogAction.FinishDialog)
            }
            is EvlaViaResult.ShowRateApp,
            is FinishTaskUncompletedResult.ShowRateApp -> {
                sendAction(FinishDialogAction.FinishDialogShowRateApp)
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Analytics are sent only on the first connection, so reconnecting does not log the open
     * events twice; updateUi runs on every connection.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            analyticsManager.handleEvent(ReviewFormOpenEvent(taskId = request.taskId))
            analyticsManager.handleEvent(
                ReviewFormStepOpenEvent(
                    taskId = request.taskId,
                    stepName = ReviewFormStepOpenEvent.StepName.IS_DONE
                )
            )
        }
        updateUi()
    }
}
