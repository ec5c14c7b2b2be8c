/*
 * Drives the rate-executor form: on the first view connection it logs two analytics events and
 * runs the init interactor, while later connections only call updateUi. A chosen rating is stored
 * through the update interactor, logged as a finished step, and followed by navigation to an
 * EvlaViaRequest built from the screen's request. The result of that navigation is turned into one
 * of two view actions that close the dialog.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.analytics.events.ReviewFormStepFinishEvent
import com.zalmefen.analytics.events.ReviewFormStepOpenEvent
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLio.EvlaViaResult
import com.zalmefen.pelvaLio.FinishTaskRateExecutorRequest
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.InitFinishTaskRateExecutor
import com.zalmefen.pelvaLioImpl.rateExecutor.interactors.UpdateFinishTaskRateExecutor
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class FinishTaskRateExecutorController(
    defaultCoroutineContext: CoroutineContext,
    baseControllerDependencies: BaseControllerDependencies,
    uiUpdater: UiUpdater,
    private val initInteractor: InitFinishTaskRateExecutor,
    private val updateInteractor: UpdateFinishTaskRateExecutor,
    private val request: FinishTaskRateExecutorRequest,
    private val analyticsManager: EventHandler
) : BaseController2(
    defaultCoroutineContext, uiUpdater, baseControllerDependencies
) {

    /**
     * The three steps run in order inside one launched task: the rating is stored, the step is
     * logged with that same rating, then the next screen is requested.
     */
    fun onRatingChanged(rating: Int) {
        launchTaskAndUpdate {
            updateInteractor.updateRating(rating)

            analyticsManager.handleEvent(
                ReviewFormStepFinishEvent(
                    request.taskId,
                    ReviewFormStepFinishEvent.StepName.IS_DONE_SCORE,
                    rating,
                    null,
                    null
                )
            )

            // isStartOfFinishTaskFlow is always false from this screen (it opened the form). The
            // rating is the one just chosen.
            val r = EvlaViaRequest(
                taskId = request.taskId,
                offerId = request.offerId,
                rating = rating,
                isB2b = request.isB2b,
                isSbr = request.isSbr,
                isStartOfFinishTaskFlow = false
            )

            // Request code 0 is not checked when the result comes back, because onNavigationResult
            // dispatches only on the result type.
            navigate(r, 0)
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Only the two EvlaViaResult cases act; any other result, including null, is ignored and
        // the dialog stays open.
        when (requestResult) {
            is EvlaViaResult.Empty -> {
                sendAction(FinishTaskRateExecutorEvent.FinishDialog)
            }
            is EvlaViaResult.ShowRateApp -> {
                sendAction(FinishTaskRateExecutorEvent.FinishDialogShowRateApp)
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Form-open analytics and the init interactor run on the first connection only, so a
        // reconnected view does not log the form again and only gets updateUi.
        if (isFirstConnection) {
            analyticsManager.handleEvent(ReviewFormOpenEvent(request.taskId))

            analyticsManager.handleEvent(
                ReviewFormStepOpenEvent(
                    request.taskId, ReviewFormStepOpenEvent.StepName.IS_DONE_SCORE
                )
            )

            launchTaskAndUpdate {
                initInteractor.execute()
            }
        } else {
            updateUi()
        }
    }

    companion object

}
