/*
 * Drives a web page flow: on the first connection it sends a LoadUrl action with an appmode
 * parameter and an https scheme, and when the view reports a loaded URL it reads its success flag.
 * Success, or pressing the negative button of the failure dialog, ends the current activity and
 * may open a follow-up screen chosen by the request's start type.
 */
package com.zalmefen.zaldeMexImpl.presentation

import android.net.Uri
import app.navigation.arbitration.StringIds
import app.resources.ResourceProvider
import com.zalmefen.zaldeMex.ZaldeMexRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ZaldeMexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val zaldeMexRequest: ZaldeMexRequest,
    private val resourcesManager: ResourceProvider
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * The activity is cancelled first in every case; without a taskId nothing more happens, and
     * START_DEFAULT also stops there.
     */
    private fun openStartScreen() {
        cancelActivity()
        zaldeMexRequest.taskId?.let {
            when (zaldeMexRequest.startType) {
                ZaldeMexRequest.StartType.START_BY_PUSH ->
                    navigateTo(TaskCardRequest(taskId = it))
                ZaldeMexRequest.StartType.START_BY_DEEP_LINK ->
                    navigateTo(TaskCardRequest(taskId = it))
                ZaldeMexRequest.StartType.START_BY_FINISH_TASK ->
                    navigateTo(
                        TaskFinishedForExecutorSuccessRequest(
                            successScreenTitle = zaldeMexRequest.successScreenTitle.orEmpty(),
                            successScreenDescription = zaldeMexRequest.successScreenDescription.orEmpty()
                        )
                    )
                ZaldeMexRequest.StartType.START_DEFAULT -> Unit
            }.exhaustive
        }
    }

    /**
     * Opens the start screen when the loaded url reports success, otherwise shows a dialog.
     */
    fun onUrlLoaded(url: String) {
        // A missing parameter counts as false; "false" or "0" are false, and any other value such
        // as "1" is true.
        val isSuccess = Uri.parse(url).getBooleanQueryParameter("success", false)
        if (isSuccess) {
            openStartScreen()
        } else showInfoDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(StringIds.messageId),
                positiveButtonLabel = resourcesManager.getString(StringIds.positiveButtonId),
                negativeButtonLabel = resourcesManager.getString(StringIds.negativeButtonId)
            ),
            0
        )
    }

    fun onPageLoaded() {
        launchTaskWithProgress { }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when {
            // Only results of the dialog opened with request code 0 count; a negative press opens
            // the start screen, while other buttons do nothing.
            requestCode != 0 || requestResult !is InfoDialogResult -> null
            requestResult.action == InfoDialogResult.Action.NegativePressed -> openStartScreen()
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            val baseUrl = "${zaldeMexRequest.url}"
            val urlWithParams = baseUrl + (if (baseUrl.contains('?')) "&" else "?") + "appmode"
            // Only the scheme is upgraded to https
            val fixedUrl = when {
                // replaceFirst hits the scheme because a URI whose scheme is http starts with
                // those four letters.
                Uri.parse(urlWithParams).scheme == "http" -> urlWithParams.replaceFirst("http", "https")
                else -> urlWithParams
            }
            sendAction(ZaldeMexViewAction.LoadUrl(fixedUrl))
        } else onViewConnected(false)
    }

    companion object

}
