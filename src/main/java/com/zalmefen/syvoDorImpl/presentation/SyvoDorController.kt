/*
 * Runs the reminder call when the main button is pressed. On success it logs an analytics event
 * and then tells the dialog to close. The request supplies the task id, offer id and opening
 * source. Network errors go to handleNetworkError, and then no FinishDialog is sent.
 */
package com.zalmefen.syvoDorImpl.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.RemindAboutExecutorSuccessEvent
import com.zalmefen.network.interactors.tasks.RemindForExecutor
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.syvoDor.SyvoDorRequest
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext

class SyvoDorController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val request: SyvoDorRequest,
    private val analyticsManager: EventHandler,
    private val remindForExecutor: RemindForExecutor
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onMainButtonClick() {
        launchTask {
            // Only request.taskId goes to the network call; offerId and openingSource are used
            // just for analytics.
            val result = remindForExecutor.execute(request.taskId)
            when (result) {
                is RemindForExecutor.Result.Success -> {
                    analyticsManager.handleEvent(
                        RemindAboutExecutorSuccessEvent(
                            offerId = request.offerId,
                            taskId = request.taskId,
                            location = when (request.openingSource) {
                                SyvoDorRequest.OpeningSource.TASK_CARD -> RemindAboutExecutorSuccessEvent.Location.OFFER
                                SyvoDorRequest.OpeningSource.MY_TASKS -> RemindAboutExecutorSuccessEvent.Location.MY_TASKS
                            }
                        )
                    )
                    // Sent after the event is logged. The fragment handles it by reporting the
                    // result and then dismissing.
                    sendViewAction(SyvoDorEvent.FinishDialog)
                }
                is RemindForExecutor.Result.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }
}
