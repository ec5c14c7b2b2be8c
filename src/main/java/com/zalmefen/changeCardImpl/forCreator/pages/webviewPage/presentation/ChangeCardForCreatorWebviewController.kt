/*
 * Controller for the end of the creator card-binding flow. A bind success shows a positive info
 * dialog under a fixed request code. When that dialog returns a result, or when onCardBound is
 * called directly, the same post-processing closes the screen and navigates onward. Each action
 * runs in a coroutine launched from the controller.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.TaskListRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import changecardres.Strings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ChangeCardForCreatorWebviewController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val taskId: Long?,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    companion object {
        /**
         * Request code for the success dialog. onNavigationResult matches on it to tell that this
         * dialog has returned.
         */
        private const val BIND_CARD_SUCCESS_DIALOG = 0
    }

    fun onCardBound() {
        postProcessBindCard()
    }

    // Closes this screen and opens the task card, or the task list when there is no task.
    private fun postProcessBindCard() {
        launch {
            cancelActivity()
            // A taskId of 42 gives TaskCardRequest(42). A null taskId falls back to
            // TaskListRequest.
            val request = taskId?.let {
                TaskCardRequest(it)
            } ?: TaskListRequest
            navigate(request, 0)
        }
    }

    fun onBindCardSuccess() {
        launch {
            val request = InfoDialogRequest(
                title = resourcesManager.getString(Strings.bindCardSuccessTitle),
                message = resourcesManager.getString(Strings.bindCardSuccessMessage),
                positiveButtonLabel = resourcesManager.getString(Strings.bindCardSuccessButton),
                accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED,
            )
            showInfoDialog(request, BIND_CARD_SUCCESS_DIALOG)
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Both checks must hold. Other request codes, or results of another type, are ignored, so
        // only the success dialog's result leads to post-processing.
        if (requestCode == BIND_CARD_SUCCESS_DIALOG && requestResult is InfoDialogResult) {
            postProcessBindCard()
        }
    }
}
