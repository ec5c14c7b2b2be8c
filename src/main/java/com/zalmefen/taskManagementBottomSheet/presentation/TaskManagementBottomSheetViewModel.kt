/*
 * Drives a bottom sheet that lists a user's tasks in one of two modes, set by the request's action
 * state: tasks where an executor can be chosen, or tasks that can be offered. Loading starts in
 * init and runs again on reload and after every job offer attempt. UI events from handleEvent open
 * other screens, send an offer, or start the choose-executor flow. Screens and dialogs opened with
 * a request code report back through onNavigationResult, which matches on that code to carry on.
 * The SBR flow has two steps: an info dialog carries the prepared executor request as its payload,
 * and confirming the dialog launches the executor screen.
 */
package com.zalmefen.taskManagementBottomSheet.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.events.JobOfferSuccessEvent
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskManagementBottomSheet.api.ActionTaskState
import com.zalmefen.taskManagementBottomSheet.api.TaskManagementBottomSheetRequest
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksByExecutorId
import com.zalmefen.taskManagementBottomSheet.interactors.LoadTasksCanBeOffered
import com.zalmefen.taskManagementBottomSheet.interactors.SendJobOffer
import app.resources.ResourceProvider
import strings.StringIds
import supportchat.SupportChatManager
import java.io.Serializable

class TaskManagementBottomSheetViewModel(
    override val uiStateReducer: TaskManagementBottomSheetUiStateReducer,
    override val screenResources: ComposeRootDependencies,
    private val request: TaskManagementBottomSheetRequest,
    private val loadTasksCanBeOffered: LoadTasksCanBeOffered,
    private val loadTasksByExecutorId: LoadTasksByExecutorId,
    private val sendJobOffer: SendJobOffer,
    private val analyticsManager: EventHandler,
    private val supportChatManager: SupportChatManager,
    private val resourcesManager: ResourceProvider
) : BaseComposeScreenViewModel<TaskManagementState, TaskManagementEvent>() {

    /**
     * Request codes link each outgoing activity or dialog to its branch in onNavigationResult.
     * They must stay distinct, because results are matched only by equality on the code.
     */
    companion object {
        private const val CHOOSE_CASH_EXECUTOR_REQUEST_CODE = 1
        private const val CHOOSE_SBR_EXECUTOR_INFO_REQUEST_CODE = 2
        private const val CHOOSE_SBR_EXECUTOR_REQUEST_CODE = 3
        private const val SUPPORT_CHAT_REQUEST_CODE = 4
    }

    init {
        // Loads data as soon as the view model is created, so the sheet fills without waiting for
        // an event from the UI.
        launchTask { loadData() }
    }

    /**
     * A result with a null or unknown request code, or one that matches no condition below, is
     * ignored, because the when has no else branch.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult, payload: Serializable?) {
        when {
            // A success is forwarded to the caller through postActivityResult. An error shows the
            // offer error dialog, and any other result, such as a cancel, does nothing.
            requestCode == CHOOSE_CASH_EXECUTOR_REQUEST_CODE -> {
                when (requestResult) {
                    is ChooseCashExecutorResult.Success -> postActivityResult(requestResult)
                    is ChooseCashExecutorResult.Error -> showErrorDialog()
                    else -> Unit
                }
            }
            // The payload holds the SBR executor request to continue with after the info dialog is confirmed
            requestCode == CHOOSE_SBR_EXECUTOR_INFO_REQUEST_CODE && requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                // The payload is the SBR request built in onTaskSelected. A negative or dismiss
                // action matches no branch, so that request is dropped and nothing is launched.
                requestActivity(activityRequest = payload as ActivityRequest, requestCode = CHOOSE_SBR_EXECUTOR_REQUEST_CODE)
            }
            requestCode == CHOOSE_SBR_EXECUTOR_INFO_REQUEST_CODE && requestResult is InfoDialogResult &&
                requestResult.action == InfoDialogResult.Action.PositivePressed -> {
                requestActivity(activityRequest = payload as ActivityRequest, requestCode = CHOOSE_SBR_EXECUTOR_REQUEST_CODE)
            }
            // Handles results from the SBR executor screen opened after the info dialog is
            // confirmed, in the same way as the cash branch.
            requestCode == CHOOSE_SBR_EXECUTOR_REQUEST_CODE -> {
                when (requestResult) {
                    is ChooseSbrExecutorResult.Success -> postActivityResult(requestResult)
                    is ChooseSbrExecutorResult.Error -> showErrorDialog()
                    else -> Unit
                }
            }
            // Reached after the Unavailable dialog from the support chat event. The browser opens
            // only after the positive button is pressed.
            requestCode == SUPPORT_CHAT_REQUEST_CODE && requestResult is ComposeInfoDialogResult &&
                requestResult.action == ComposeInfoDialogResult.Action.PositivePressed -> {
                // The support chat URL is resolved from ServerUrlResolver at the moment the button
                // is pressed.
                requestActivity(OpenExternalBrowserRequest(url = ServerUrlResolver.supportChatUrl()))
            }
        }
    }

    override fun handleEvent(event: TaskManagementEvent) {
        when (event) {
            // Calls loadData directly, since each loader launches its own task.
            TaskManagementEvent.ReloadEvent -> loadData()
            is TaskManagementEvent.ItemClickEvent -> openTaskCard(event.taskId)
            is TaskManagementEvent.DraneZaButtonClickEvent -> onTaskSelected(event.task)
            is TaskManagementEvent.OfferButtonClickEvent -> offerTask(event.taskId)
            TaskManagementEvent.SupportChatEvent -> {
                // While the chat context updates, the call shows progress, and each outcome leads
                // to one step. Updated opens the support chat screen. Unavailable shows a dialog
                // with SUPPORT_CHAT_REQUEST_CODE, whose positive press opens the browser. Failed
                // shows the error.
                launchTaskWithProgress {
                    when (val result = supportChatManager.updateChatContext()) {
                        is SupportChatManager.UpdateChatContextResult.Updated -> requestActivity(SupportChatRequest)
                        is SupportChatManager.UpdateChatContextResult.Unavailable -> requestDialog(ComposeInfoDialogRequest(
                            title = resourcesManager.getString(StringIds.supportTitle),
                            negativeButtonLabel = resourcesManager.getString(StringIds.supportNegative),
                            positiveButtonLabel = resourcesManager.getString(StringIds.supportPositive)), SUPPORT_CHAT_REQUEST_CODE)
                        is SupportChatManager.UpdateChatContextResult.Failed -> showError(error = result.error)
                    }
                }
            }
        }
    }

    private fun onTaskSelected(task: TaskManagementState.Success.TaskManagementItem) {
        // Throws ClassCastException unless the item's action type is DraneZaType, so this
        // must only be reached from the choose-executor button.
        val specType = task.actionTaskType as TaskManagementState.Success.ActionTaskType.DraneZaType
        // The branch is picked by two flags, task.isSbr and specType.isOfferSbr, and the four
        // branches cover every combination. For example, isSbr false with isOfferSbr true shows
        // the info dialog first. isSbr true with isOfferSbr false shows an unavailable dialog
        // without a request code, so its result is ignored.
        when {
            !task.isSbr && !specType.isOfferSbr -> {
                // The offer id and task id are converted to Long. The user id comes from the
                // sheet's request, not from the task.
                requestActivity(ChooseCashExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    offerId = specType.offerId.toLong(),
                    price = specType.offerTotalPrice,
                    dateActual = specType.dateActual,
                    offerVersion = specType.offerVersion,
                    userId = request.userId,
                    taskId = task.id.toLong()
                ), CHOOSE_CASH_EXECUTOR_REQUEST_CODE)
            }
            !task.isSbr && specType.isOfferSbr -> {
                // The request is built here but only passed as the dialog payload. It is launched
                // later from onNavigationResult, and only if the positive button is pressed.
                val sbrRequest = ChooseSbrExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    userId = request.userId,
                    taskId = task.id.toLong(),
                    offerId = specType.offerId.toLong(),
                    categoryName = task.categoryName,
                    isOpenedFromRecommendations = false,
                    offerCost = specType.offerTotalPrice
                )
                // No negative button label is set for this dialog.
                requestDialog(dialogRequest = ComposeInfoDialogRequest(
                    title = screenResources.resourcesManager.getString(StringIds.sbrTitle),
                    message = screenResources.resourcesManager.getString(StringIds.sbrMessage),
                    positiveButtonLabel = screenResources.resourcesManager.getString(StringIds.sbrPositive)
                ), requestCode = CHOOSE_SBR_EXECUTOR_INFO_REQUEST_CODE, payload = sbrRequest)
            }
            task.isSbr && specType.isOfferSbr -> {
                // When both the task and the offer are SBR, the executor screen opens directly,
                // with no info dialog first.
                requestActivity(ChooseSbrExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    userId = request.userId,
                    taskId = task.id.toLong(),
                    offerId = specType.offerId.toLong(),
                    categoryName = task.categoryName,
                    isOpenedFromRecommendations = false,
                    offerCost = specType.offerTotalPrice
                ), CHOOSE_SBR_EXECUTOR_REQUEST_CODE)
            }
            task.isSbr && !specType.isOfferSbr -> {
                requestDialog(dialogRequest = ComposeInfoDialogRequest(
                    title = screenResources.resourcesManager.getString(StringIds.unavailableTitle),
                    message = screenResources.resourcesManager.getString(StringIds.errorMessage)
                ), requestCode = null)
            }
        }

    }

    private fun loadData() {
        // The mode comes from the request and is fixed for the view model's lifetime, so every
        // reload uses the same loader.
        when (request.actionTaskState) {
            ActionTaskState.CAN_CHOOSE_EXECUTOR -> loadChooseTasks()
            ActionTaskState.CAN_OFFER_TASK -> getTasksCanBeOffered()
        }
    }

    private fun getTasksCanBeOffered() {
        // Both loaders take only request.userId, and their results are handed to
        // launchTaskAndUpdate.
        launchTaskAndUpdate { loadTasksCanBeOffered.execute(request.userId) }
    }

    private fun loadChooseTasks() {
        launchTaskAndUpdate { loadTasksByExecutorId.execute(request.userId) }
    }

    private fun offerTask(taskId: Long) {
        launchTask {
            // The list is reloaded after either result, so a failed offer still refreshes the
            // sheet. The analytics event is sent only on success.
            when (val result = sendJobOffer.execute(request.userId, taskId)) {
                is SendJobOffer.Result.Success -> {
                    // The location is always PROFILE, and the executor id is the sheet's user id.
                    analyticsManager.handleEvent(JobOfferSuccessEvent(
                        location = JobOfferSuccessEvent.Location.PROFILE,
                        taskId = taskId,
                        executorId = request.userId
                    ))
                    loadData()
                }
                is SendJobOffer.Result.Error -> {
                    // The network error is shown first, and the reload still runs afterwards.
                    showError(result.networkError)
                    loadData()
                }
            }
        }
    }

    private fun openTaskCard(taskId: Long) {
        // Opened without a request code, so nothing that comes back from the task card is handled
        // here.
        requestActivity(TaskCardRequest(taskId = taskId))
    }

    /**
     * Shown when either executor screen returns Error. No request code is passed, so this dialog's
     * own result is not handled.
     */
    private fun showErrorDialog() {
        requestDialog(ComposeInfoDialogRequest(
            title = screenResources.resourcesManager.getString(StringIds.offerErrorTitle),
            message = screenResources.resourcesManager.getString(StringIds.errorMessage)
        ))
    }

}
