/*
 * Runs the close-task reasons screen: it checks the selected reason, logs it to analytics, then
 * either closes the task or calls the router, depending on the reason type. The result of closing
 * the task becomes one of four outcomes: finish with success, mark the reasons as errored, show a
 * network error, or show an info dialog. Each dialog carries its own request code.
 * onNavigationResult later matches that code to pick the result the screen finishes with.
 * Selecting a reason stores only its text through updateCloseTask, so the later
 * getSelectedReasonType call reads that stored value.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation

import analytics.core.EventHandler
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.closeTask.main.domain.ReasonType
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask.CloseTaskResult as CloseTaskResult2
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskResult
import com.zalmefen.utils.exhaustive
import app.analytics.events.TaskClosedEvent
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import app.lifecycle.LifecycleCallbacks
import app.features2.StringResources

class CloseTaskReasonController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val updateCloseTask: UpdateCloseTask,
    private val setReasonsError: SetReasonsError,
    private val closeTask: CloseTask,
    private val getSelectedReasonType: GetSelectedReasonType,
    private val closeTaskRouter: LifecycleCallbacks,
    private val request: CloseTaskRequest,
    private val resourcesManager: ResourceProvider,
    private val analyticsManager: EventHandler,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Runs under launchTaskWithProgress, so the progress indicator covers the lookup, the
     * analytics call and any close request.
     */
    fun onButtonClick() {
        launchTaskWithProgress {
            val reason = getSelectedReasonType.execute().reason
            // If no reason is selected, only the error flag is set and the method returns early,
            // so no analytics event is sent.
            if (reason == null) {
                setReasonsError.execute()
                return@launchTaskWithProgress
            }
            // The event is sent for every selected reason, before branching, so it is logged even
            // when the router is called instead of the close request.
            analyticsManager.handleEvent(
                TaskClosedEvent(
                    taskId = request.taskId,
                    reason = reason.text
                )
            )
            when (reason.type) {
                ReasonType.NO_OFFERS,
                ReasonType.NO_RELEVANT_OFFERS -> {
                    // Both "no offers" reasons close the task directly only if the request says it
                    // was already raised in search; otherwise the router's onResume is called and
                    // nothing is closed here.
                    if (request.alreadyRaisedInSearch) closeTask() else closeTaskRouter.onResume()
                }
                ReasonType.TASK_IS_NOT_ACTUAL,
                ReasonType.FOUND_EXECUTOR_SOMEHOW -> closeTask()
                // This reason type does not call the close interactor at all; only the router's
                // onDestroy is called.
                ReasonType.FOUND_EXECUTOR_IN_YOUDO -> closeTaskRouter.onDestroy()
            }.exhaustive
        }
    }

    /**
     * Only Success finishes the screen at once; TaskClosed and ExecutorSelected finish later,
     * after their dialog reports back through onNavigationResult.
     */
    private suspend fun closeTask() {
        when (val result = closeTask.execute()) {
            is CloseTaskResult2.Success -> finishActivityWithSuccess(CloseTaskResult.TaskClosed)
            is CloseTaskResult2.NoSelectedOption -> {
                // The error is set before updateUi() so the refreshed state includes it.
                setReasonsError.execute()
                updateUi()
            }
            is CloseTaskResult2.Error -> showError(result.networkError)
            is CloseTaskResult2.TaskClosed -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.taskClosedTitle),
                    positiveButtonLabel = resourcesManager.getString(StringResources.positiveButtonLabel)
                ),
                TASK_CLOSED_REQUEST_CODE
            )
            is CloseTaskResult2.ExecutorSelected -> showInfoDialog(
                InfoDialogRequest(
                    title = resourcesManager.getString(StringResources.executorSelectedTitle),
                    positiveButtonLabel = resourcesManager.getString(StringResources.positiveButtonLabel)
                ),
                EXECUTOR_SELECTED_REQUEST_CODE
            )
        }.exhaustive
    }

    /**
     * The selection is stored by the item's text, not its id, and launchTaskAndUpdate refreshes
     * the UI afterwards so the list shows the new selection.
     */
    fun onReasonSelected(item: CloseTaskReasonView.ReasonItem) {
        launchTaskAndUpdate {
            updateCloseTask.updateSelectedReason(item.text)
        }
    }

    /**
     * A null or unknown request code does nothing. For example, code 1 from the executor dialog
     * finishes with ExecutorSelected, while code 0 finishes with RefreshPage.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            EXECUTOR_SELECTED_REQUEST_CODE -> {
                finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
            }
            TASK_CLOSED_REQUEST_CODE -> {
                finishActivityWithSuccess(CloseTaskResult.RefreshPage)
            }
        }
    }

    /**
     * Redraws on every connection, including the first, so the state is shown again after
     * connectivity returns.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }

    companion object {
        // Request codes of the info dialogs shown when closing the task is not possible
        private const val TASK_CLOSED_REQUEST_CODE = 0
        /**
         * The two codes must stay distinct, because onNavigationResult tells the dialogs apart
         * only by these values.
         */
        private const val EXECUTOR_SELECTED_REQUEST_CODE = 1
    }
}
