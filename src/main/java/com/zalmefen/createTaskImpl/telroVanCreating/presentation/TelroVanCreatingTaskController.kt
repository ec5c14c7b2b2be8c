/*
 * Drives the main create-task screen: user clicks send analytics events and open other screens,
 * and the current task list is loaded on first connection, on returns from task screens and on
 * push-driven task changes. On every connection it also offers to resume a saved form draft
 * through a dialog. Task screens are opened with request code 100 so that their result triggers a
 * reload. The draft dialog uses code 99 and carries a CreateTaskByDraftPayload, which
 * onNavigationResult reads back to open the draft. The job field holds the single push
 * subscription; it is restarted on each connection and cancelled on disconnect.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.presentation

import app.analytics.events.CreateTaskIntentEvent2
import app.bootstrap.ResourceKey
import app.di2.AppComponent
import app.resources.ResourceProvider
import analytics.core.EventHandler
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.analytics.events.MainScreenOpenEvent
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.ClearTaskDraft
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskChangeFromPushForTelroVanCreating
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.GetTaskDraft
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.InitCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.LoadCurrentTasks
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.UpdateWhitePlaceholders
import com.zalmefen.createTaskImpl.telroVanCreating.interactors.WhiteGetRandomSuggestPlaceholder
import com.zalmefen.createTaskImpl.telroVanCreating.types.TelroVanCreatingTaskStatus
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.experiments.domain.experiments.TasksWithCtaMainScreenAndroidExperiment
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class TelroVanCreatingTaskController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val analyticsManager: EventHandler,
    private val clearTaskDraft: ClearTaskDraft,
    private val getTaskDraft: GetTaskDraft,
    private val resourcesManager: ResourceProvider,
    private val initCurrentTasks: InitCurrentTasks,
    private val loadCurrentTasks: LoadCurrentTasks,
    private val getCurrentTasks: GetCurrentTasks,
    private val getTaskChangeFromPushForTelroVanCreating: GetTaskChangeFromPushForTelroVanCreating,
    private val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
    private val getRandomSuggestPlaceholder: WhiteGetRandomSuggestPlaceholder,
    private val updateWhitePlaceholders: UpdateWhitePlaceholders,
    private val request: CreateTaskRequest
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    // --------------------------------------------------------------------------------------------
    private var job: Job? = null

    // --------------------------------------------------------------------------------------------
    override fun onDisconnected() {
        // Stops collecting push changes when the screen disconnects; the safe call covers the case
        // where notifyConnected never ran.
        job?.cancel()
    }

    // --------------------------------------------------------------------------------------------
    // Public API

    fun onTaskStatusChanged(taskId: Long, taskStatus: TelroVanCreatingTaskStatus) {
        // WAITING_FOR_OFFERS needs no action, while the other two statuses navigate with code 100
        // so the list reloads on return.
        when (taskStatus) {
            TelroVanCreatingTaskStatus.WAITING_FOR_OFFERS -> Unit
            TelroVanCreatingTaskStatus.SELECT_EXECUTOR -> {
                navigate(
                    TaskCardRequest(
                        taskId = taskId,
                        focusOnOffers = true,
                        openingSource = TaskCardRequest.OpeningSource.MAIN_SCREEN_SELECT_EXECUTOR,
                    ),
                    100
                )
            }
            TelroVanCreatingTaskStatus.CLOSE_TASK -> {
                // The review-form event is logged before navigating to the finishing screen.
                analyticsManager.handleEvent(
                    ReviewFormOpenEvent(
                        taskId = taskId,
                        location = ReviewFormOpenEvent.Location.MAIN_SCREEN,
                    )
                )
                navigate(
                    TaskFinishingForCreatorRequest(taskId = taskId),
                    100
                )
            }
        }
    }

    fun onShowMyTasksClick() {
        // No request code is passed, so returning from this menu does not trigger the code-100
        // reload.
        navigate(NavigationMenuRequest(navigationAction = NavigationAction.ShowMyTasksAsCreator))
    }

    fun onNextPlaceholderRequested(placeholderIndex: Int) {
        // Runs in the background: a random placeholder for the given index is fetched and pushed
        // to the placeholder updater.
        launchInBackground {
            val randomPlaceholder = getRandomSuggestPlaceholder.execute(placeholderIndex)
            updateWhitePlaceholders.setPlaceholder(randomPlaceholder)
        }
    }

    fun onPlaceholderClick() {
        // The suggest intent is logged first, then the suggest screen opens with a null argument.
        launchInScope {
            analyticsManager.handleEvent(CreateTaskIntentEvent2(origin = TaskOrigin.SUGGEST))
            navigate(SoltaZoRequest(null))
        }
    }

    fun onCreateTaskManualClick() {
        // Unlike the placeholder click, this logs and navigates directly, without launching a
        // coroutine.
        analyticsManager.handleEvent(CreateTaskIntentEvent2(origin = TaskOrigin.MANUAL))
        navigate(CreateTaskByCategoryRequest)
    }

    fun onTaskClick(idTask: Long) {
        launchInScope {
            // The cached list may be null or may not contain the clicked task.
            val currentTasks = getCurrentTasks.loadCurrentTasks()
            val findTask = currentTasks?.find { it.taskId == idTask }
            val openingSource = TaskCardRequest.OpeningSource.MAIN_SCREEN
            // Offers get focus only if the task is found and has at least one offer; for example,
            // offersCount 2 gives true, while 0 or a missing task gives false.
            val focusOnOffers = findTask?.let { it.offersCount >= 1 } ?: false
            val request = TaskCardRequest(
                taskId = idTask,
                focusOnOffers = focusOnOffers,
                openingSource = openingSource,
            )
            // Code 100 makes onNavigationResult reload the task list when the card closes.
            navigate(request, 100)
        }
    }

    // --------------------------------------------------------------------------------------------
    // BaseController2

    override fun onNavigationResult(requestCode: Int?, navigationResult: NavigationResult?, data: Serializable?) {
        // The base handling runs first, inside the same coroutine as the dialog and reload
        // handling.
        launchInScope {
            super.onNavigationResult(requestCode, navigationResult, data)
            (navigationResult as? InfoDialogResult)?.let {
                when (it.action) {
                    InfoDialogResult.Action.PositivePressed -> {
                        // Only the draft dialog uses code 99, and its data must be a
                        // CreateTaskByDraftPayload; any other data type makes the cast throw
                        // ClassCastException.
                        if (requestCode == 99) {
                            val request =
                                (data as CreateTaskByDraftPayload).let { IxsaRaRequest.Draft(it.formId, it.categoryId, it.subcategoryId) }
                            navigate(request)
                        }
                    }
                    // Declining or dismissing the draft dialog clears the saved draft in a
                    // separately launched coroutine.
                    InfoDialogResult.Action.NegativePressed,
                    InfoDialogResult.Action.Dismissed -> launchInScope {
                        clearTaskDraft.clearDraft()
                    }
                    else -> Unit
                }
            }
            // This check is independent of the dialog handling, so any return with code 100
            // reloads, even a null result.
            when (requestCode) {
                100 -> reloadCurrentTasks()
            }
        }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        // Only on first connection: the placeholder is set to EMPTY, the tasks are initialised,
        // the UI is updated and then the suggest placeholders load, in that order within one
        // coroutine.
        if (isFirstConnection) {
            launchInScope {
                updateWhitePlaceholders.setPlaceholder(EMPTY)
                initCurrentTasks.execute()
                updateUi()
                loadAndUpdateSuggestPlaceholders.execute()
            }
            // Because this when is used as an expression, each opening source needs its own branch
            // mapping it to an analytics location.
            val source = when (request.openingSource) {
                CreateTaskRequest.OpeningSource.NAVIGATION_MENU -> MainScreenOpenEvent.Location.SIDE_MENU_CREATE_TASK
                CreateTaskRequest.OpeningSource.TASK_BROWSER_BANNER -> MainScreenOpenEvent.Location.SEARCH_FEED_BANNER
                CreateTaskRequest.OpeningSource.RECOMMENDED_BANNER -> MainScreenOpenEvent.Location.RECOMMENDED_FEED_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_CREATOR_BANNER -> MainScreenOpenEvent.Location.MY_TASKS_TASKER_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_EXECUTOR_BANNER -> MainScreenOpenEvent.Location.MY_TASKS_PRO_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_CREATED_BANNER -> MainScreenOpenEvent.Location.MY_TASKS_CREATED_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_DONE_BANNER -> MainScreenOpenEvent.Location.MY_TASKS_DONE_BANNER
                CreateTaskRequest.OpeningSource.USER_PROFILE_BANNER -> MainScreenOpenEvent.Location.USER_PROFILE_BANNER
            }
            analyticsManager.handleEvent(MainScreenOpenEvent(location = source))
            // This reload runs in its own background coroutine, so its order relative to the init
            // block above is not fixed.
            reloadCurrentTasks()
        }
        // The draft check runs on every connection, not only the first.
        launchInBackground {
            checkDraft()
        }
        // The previous subscription is cancelled before a new one starts, so reconnecting never
        // leaves two collectors running.
        job?.cancel()
        job = launch {
            getTaskChangeFromPushForTelroVanCreating.execute()
                .collect {
                    // Push-driven reloads pass false, so they never show the main progress.
                    reloadCurrentTasks(isShowMainProgress = false)
                }
        }
    }

    // --------------------------------------------------------------------------------------------
    // Internal impl

    private suspend fun checkDraft() {
        // getTaskDraft is called as a function to get the current draft state.
        val draft = getTaskDraft()
        // Only a FlexibleFormDraft opens the dialog; any other draft state is ignored.
        if (draft is GetTaskDraft.TaskDraftState.FlexibleFormDraft) {
            // Request code 99 marks the draft dialog result
            navigate(
                buildDraftDialogRequest(),
                99,
                CreateTaskByDraftPayload(
                    formId = draft.formId,
                    categoryId = draft.categoryId,
                    subcategoryId = draft.subcategoryId,
                )
            )
        }
    }

    /**
     * The title and both button labels come from string resources, and the button labels are
     * upper-cased.
     */
    private fun buildDraftDialogRequest(): InfoDialogRequest {
        return InfoDialogRequest(
            title = resourcesManager.getString(ResourceKey.draftDialogTitle),
            positiveButtonLabel = resourcesManager.getString(ResourceKey.draftDialogPositiveButton).uppercase(),
            negativeButtonLabel = resourcesManager.getString(ResourceKey.draftDialogNegativeButton).uppercase(),
        )
    }

    /**
     * Reloads are shown with main progress unless the caller passes false.
     */
    private fun reloadCurrentTasks(isShowMainProgress: Boolean = true) {
        launchInBackground {
            // Progress wraps the load only when the experiment's isEnabled(false) returns true and
            // isShowMainProgress is set; in every other case the load runs without progress.
            AppComponent.get().experimentsInteractor.getExperiment(TasksWithCtaMainScreenAndroidExperiment::class).isEnabled(false).let {
                if (it && isShowMainProgress) {
                    withProgress {
                        loadAndSend()
                    }
                } else {
                    loadAndSend()
                }
            }
        }
    }

    private suspend fun loadAndSend() {
        // A failed load is ignored, and nothing is sent to the UI.
        when (val result = loadCurrentTasks.execute()) {
            is LoadCurrentTasks.Result.Error -> Unit
            is LoadCurrentTasks.Result.Success -> {
                // When the result has tasks to show, isEnabled(true) is called on the same
                // experiment, and its return value is not used.
                if (result.hasTasksToShow) {
                    val experiment = AppComponent.get().experimentsInteractor.getExperiment(TasksWithCtaMainScreenAndroidExperiment::class)
                    experiment.isEnabled(true)
                }
            }
        }
    }


    // --------------------------------------------------------------------------------------------
    // Navigation structs

    data class CreateTaskByDraftPayload(
        val formId: String,
        val categoryId: Long,
        val subcategoryId: Long,
    ) : Serializable

    companion object {
        /**
         * This is the value notifyConnected sets as the placeholder on first connection, before
         * the placeholders are loaded.
         */
        private const val EMPTY = ""
    }
}
