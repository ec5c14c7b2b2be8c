/*
 * Reacts to the web page reaching the success or failure URL. Success shows a positive info
 * dialog. Closing that dialog, like a failure, then leads on to the task card or the task list.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation

import changeCardResources.Strings
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import app.resources.ResourceProvider

class ChangeCardForExecutorWebviewController(
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val taskId: Long?,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    companion object {

        /**
         * The navigate calls in postProcessBindCard also pass 0 as their request code.
         */
        private const val REQUEST_CODE_INFO_DIALOG: Int = 0
    }

    fun onBindCardSuccess() {
        // Navigation is not started here; it waits for the dialog's result in onNavigationResult.
        launchTaskWithProgress {
            showInfoDialog(
                request = InfoDialogRequest(
                    title = resourcesManager.getString(Strings.change_card_for_executor_success_title),
                    message = resourcesManager.getString(Strings.change_card_for_executor_success_message),
                    positiveButtonLabel = resourcesManager.getString(Strings.change_card_for_executor_success_button),
                    accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED
                ),
                requestCode = REQUEST_CODE_INFO_DIALOG
            )
        }
    }

    /**
     * Failure skips the dialog and navigates at once.
     */
    fun onBindCardFailure() = postProcessBindCard()

    // Opens the task card when there is a task, otherwise the task list
    private fun postProcessBindCard() {
        launchInBackground {
            // The null check also smart-casts taskId to Long for TaskCardRequest.
            if (taskId != null) {
                navigate(
                    TaskCardRequest(
                        taskId = taskId,
                        isRecommendationsTaskPageExperimentEnabled = false
                    ),
                    0
                )
            } else {
                navigate(
                    TaskListRequest,
                    0
                )
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // A null request code is ignored. Both conditions must hold: the code must be the dialog's
        // 0 and the result must be an InfoDialogResult, so a result with the same code but another
        // type does not navigate again.
        requestCode?.let { code ->
            if (code == REQUEST_CODE_INFO_DIALOG && requestResult is InfoDialogResult) {
                postProcessBindCard()
            }
        }
    }
}
