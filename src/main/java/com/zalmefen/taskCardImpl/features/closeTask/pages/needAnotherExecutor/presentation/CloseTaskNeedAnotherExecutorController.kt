/*
 * Each click handler runs one interactor inside launchTaskWithProgress and turns every possible
 * result into one action: finishing with a CloseTaskResult, showing the network error, opening an
 * info dialog, or flagging missing reasons. Info dialogs carry a request code. onNavigationResult
 * maps that code back to a final CloseTaskResult. So those outcomes finish the page only after the
 * dialog returns, not when the interactor answers.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.tasks.RaiseInSearch
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskResult
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider
import app.features2.StringResources

/**
 * Drives the page that either closes the task or raises it in search, reporting each outcome to
 * the parent flow through finishActivityWithSuccess.
 */
class CloseTaskNeedAnotherExecutorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val closeTask: CloseTask,
    private val setReasonsError: SetReasonsError,
    private val request: CloseTaskRequest,
    private val raiseInSearch: RaiseInSearch,
    private val resourcesManager: ResourceProvider,
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Only Success finishes at once. TaskClosed opens a dialog with code 0, which later finishes
     * with RefreshPage. ExecutorSelected opens a dialog with code 1, which later finishes with
     * ExecutorSelected. Error and NoSelectedOption leave the page open so the user can retry.
     */
    fun onCancelTaskClick() {
        launchTaskWithProgress {
            when (val result = closeTask.execute()) {
                is CloseTask.CloseTaskResult.Success -> {
                    finishActivityWithSuccess(CloseTaskResult.TaskClosed)
                }
                is CloseTask.CloseTaskResult.Error -> {
                    showError(result.networkError)
                }
                is CloseTask.CloseTaskResult.TaskClosed -> {
                    showInfoDialog(
                        InfoDialogRequest(
                            message = resourcesManager.getString(StringResources.task_closed_message),
                            positiveButtonLabel = resourcesManager.getString(StringResources.dialog_button)
                        ),
                        REQUEST_CODE_ERROR_DIALOG
                    )
                }
                is CloseTask.CloseTaskResult.ExecutorSelected -> {
                    showInfoDialog(
                        InfoDialogRequest(
                            message = resourcesManager.getString(StringResources.executor_selected_message),
                            positiveButtonLabel = resourcesManager.getString(StringResources.dialog_button)
                        ),
                        REQUEST_CODE_ERROR_DIALOG_EXECUTOR_SELECTED
                    )
                }
                is CloseTask.CloseTaskResult.NoSelectedOption -> {
                    // The reasons error is set through its own interactor, so updateUi is needed
                    // afterwards to redraw the page with that error showing.
                    setReasonsError.execute()
                    updateUi()
                }
            }.exhaustive
        }
    }

    /**
     * Raises the task by request.taskId. Success finishes with NeedAnotherExecutor, while an Error
     * only shows the message and keeps the page open for another try.
     */
    fun onGetMoreOffersClick() {
        launchTaskWithProgress {
            when (val result = raiseInSearch.execute(request.taskId)) {
                is RaiseInSearch.Result.Success -> {
                    finishActivityWithSuccess(CloseTaskResult.NeedAnotherExecutor)
                }
                is RaiseInSearch.Result.Error -> {
                    showError(result.networkError)
                }
            }.exhaustive
        }
    }

    /**
     * Only requestCode is read, so the dialog maps to the same result however it is dismissed. For
     * example, code 0 finishes with RefreshPage. A null or unknown code does nothing.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            REQUEST_CODE_ERROR_DIALOG -> finishActivityWithSuccess(CloseTaskResult.RefreshPage)
            REQUEST_CODE_ERROR_DIALOG_EXECUTOR_SELECTED -> finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
        }
    }

    /**
     * The two codes must stay distinct, or onNavigationResult could not tell the TaskClosed dialog
     * from the ExecutorSelected one.
     */
    private companion object {
        const val REQUEST_CODE_ERROR_DIALOG = 0
        const val REQUEST_CODE_ERROR_DIALOG_EXECUTOR_SELECTED = 1
    }

}
