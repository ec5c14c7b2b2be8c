/*
 * Drives the start-creating screen with onboarding. On the first view connection it loads current
 * tasks and suggest placeholders, then logs a main-screen-open event mapped from the request's
 * opening source. On every connection it checks for a saved form draft and offers to resume it
 * through a dialog. User clicks become navigation requests, some preceded by analytics events.
 * Results come back through onNavigationResult, keyed by two request codes: the draft dialog's
 * answer resumes or clears the draft, and any return under the task-card code reloads tasks. While
 * connected, push-driven task changes trigger reloads through the subscription held in job.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.TaskOrigin
import com.zalmefen.analytics.events.MainScreenOpenEvent
import com.zalmefen.analytics.events.ReviewFormOpenEvent
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTask.suggestPlaceholders.interactors.LoadAndUpdateSuggestPlaceholders
import com.zalmefen.createTaskImpl.byCategory.navigation.CreateTaskByCategoryRequest
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.navigation.FaqRequest
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingClearTaskDraft
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetCurrentTasks
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetRandomSuggestPlaceholder
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskChangeFromPush
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingGetTaskDraft
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingInitCurrentTask
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingLoadCurrentTasks
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingUpdatePlaceholders
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.types.StartCreatingWithOnboardingTaskStatus
import com.zalmefen.createTaskImpl.suggests.navigation.SoltaZoRequest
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
import app.analytics.events.CreateTaskIntentEvent2
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.bootstrap.ResourceKey
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Holds one subscription (job) across connections; every other interaction goes through the base
 * controller's navigation and coroutine helpers.
 */
class StartCreatingWithOnboardingController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val analyticsManager: EventHandler,
    private val updatePlaceholders: StartCreatingWithOnboardingUpdatePlaceholders,
    private val loadAndUpdateSuggestPlaceholders: LoadAndUpdateSuggestPlaceholders,
    private val getRandomSuggestPlaceholder: StartCreatingWithOnboardingGetRandomSuggestPlaceholder,
    private val initCurrentTasks: StartCreatingWithOnboardingInitCurrentTask,
    private val loadCurrentTasks: StartCreatingWithOnboardingLoadCurrentTasks,
    private val getTaskChangeFromPush: StartCreatingWithOnboardingGetTaskChangeFromPush,
    private val getTaskDraft: StartCreatingWithOnboardingGetTaskDraft,
    private val resourcesManager: ResourceProvider,
    private val getCurrentTasks: StartCreatingWithOnboardingGetCurrentTasks,
    private val clearTaskDraft: StartCreatingWithOnboardingClearTaskDraft,
    private val request: CreateTaskRequest
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {
    /**
     * Subscription to push-driven task changes, replaced on each view connection and cancelled on
     * disconnect.
     */
    private var job: Job? = null

    /**
     * Maps a task's status chip to an action; both navigating branches use REQUEST_CODE_TASK_CARD,
     * so returning from either screen reloads the task list.
     */
    fun onTaskStatusClicked(taskId: Long, taskStatus: StartCreatingWithOnboardingTaskStatus) {
        when (taskStatus) {
            // Tasks still waiting for offers have nowhere to go, so the click is ignored.
            StartCreatingWithOnboardingTaskStatus.WAITING_FOR_OFFERS -> {
                return
            }
            StartCreatingWithOnboardingTaskStatus.SELECT_EXECUTOR -> {
                navigateTo(
                    TaskCardRequest(
                        taskId = taskId,
                        focusOnOffers = true,
                        openingSource = TaskCardRequest.OpeningSource.MAIN_SCREEN_SELECT_EXECUTOR
                    ),
                    REQUEST_CODE_TASK_CARD
                )
            }
            StartCreatingWithOnboardingTaskStatus.CLOSE_TASK -> {
                analyticsManager.handleEvent(
                    ReviewFormOpenEvent(taskId = taskId, location = ReviewFormOpenEvent.Location.MAIN_SCREEN)
                )

                // The finishing screen reuses the task-card request code on purpose, so
                // onNavigationResult reloads tasks after the task is closed.
                navigateTo(
                    TaskFinishingForCreatorRequest(taskId = taskId),
                    REQUEST_CODE_TASK_CARD
                )
            }
        }
    }

    fun onMyTasksClicked() {
        navigateTo(
            NavigationMenuRequest(navigationAction = NavigationAction.ShowMyTasksAsCreator)
        )
    }

    /**
     * The index is passed straight to the random-placeholder interactor, and whatever it returns
     * becomes the shown placeholder; this work runs off the main scope.
     */
    fun onNextPlaceholderRequested(index: Int) {
        launchInBackground {
            updatePlaceholders.setPlaceholder(getRandomSuggestPlaceholder.execute(index))
        }
    }


    /**
     * Logs the intent with SUGGEST origin before opening the suggestions screen, so the event is
     * recorded even if navigation is interrupted.
     */
    fun onPlaceholderClick() {
        launchInScope {
            analyticsManager.handleEvent(
                CreateTaskIntentEvent2(
                    origin = TaskOrigin.SUGGEST
                )
            )

            navigateTo(SoltaZoRequest(null))
        }
    }

    fun onFaqClick() {
        navigateTo(FaqRequest)
    }

    /**
     * Same intent event as the placeholder click but with MANUAL origin, so the two entry points
     * can be told apart in analytics.
     */
    fun onCreateTaskClick() {
        analyticsManager.handleEvent(
            CreateTaskIntentEvent2(
                origin = TaskOrigin.MANUAL
            )
        )
        navigateTo(CreateTaskByCategoryRequest)
    }

    fun onTaskClick(taskId: Long) {
        // If the current tasks are null or the id isn't among them, offersCount falls back to 0
        // and focusOnOffers is false; for example, offersCount 3 gives true, a missing task gives
        // false.
        launchInScope {
            // Open the task card focused on offers when the task already has at least one
            val focusOnOffers = (getCurrentTasks.execute()
                ?.firstOrNull { it.taskId == taskId }?.offersCount ?: 0L) > 0L

            navigateTo(
                TaskCardRequest(
                    taskId = taskId,
                    focusOnOffers = focusOnOffers,
                    openingSource = TaskCardRequest.OpeningSource.MAIN_SCREEN
                ),
                REQUEST_CODE_TASK_CARD
            )
        }
    }

    /**
     * Handles results of screens opened by this controller; the base implementation runs first
     * inside the same scope.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        result: NavigationResult?,
        data: Serializable?
    ) {
        launchInScope {
            super.onNavigationResult(requestCode, result, data)

            if (result is InfoDialogResult) {
                when (result.action) {
                    InfoDialogResult.Action.PositivePressed -> {
                        // Only the draft dialog's positive answer resumes the draft; the cast
                        // relies on checkDraft having sent a CreateTaskByDraftPayload along with
                        // REQUEST_CODE_DIALOG.
                        if (requestCode == REQUEST_CODE_DIALOG) {
                            val draft = data as CreateTaskByDraftPayload
                            navigateTo(
                                IxsaRaRequest.Draft(
                                    formId = draft.formId,
                                    categoryId = draft.categoryId,
                                    subcategoryId = draft.subcategoryId
                                )
                            )
                        }
                    }
                    // Declining or dismissing the dialog removes the stored draft, so checkDraft
                    // will find an EmptyDraft on later connections and not ask again.
                    InfoDialogResult.Action.Dismissed,
                    InfoDialogResult.Action.NegativePressed -> {
                        launchInScope {
                            clearTaskDraft()
                        }
                    }
                    else -> { /* Skip */ }
                }
            }

            // Returning from the task card or the finishing screen reloads tasks, with progress
            // allowed (the default).
            if (requestCode == REQUEST_CODE_TASK_CARD) {
                reloadCurrentTasks()
            }
        }
    }

    /**
     * First-connection work runs under a progress indicator; the draft check and push subscription
     * are set up on every connection.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) launchTaskWithProgress {
            updatePlaceholders.setPlaceholder("")
            initCurrentTasks.execute()

            loadAndUpdateSuggestPlaceholders.execute()

            // Exhaustive over the opening sources with no else branch, so a new source constant
            // needs its own analytics location here.
            val showingLocation = when (request.openingSource) {
                CreateTaskRequest.OpeningSource.NAVIGATION_MENU ->
                    MainScreenOpenEvent.Location.SIDE_MENU_CREATE_TASK
                CreateTaskRequest.OpeningSource.TASK_BROWSER_BANNER ->
                    MainScreenOpenEvent.Location.SEARCH_FEED_BANNER
                CreateTaskRequest.OpeningSource.RECOMMENDED_BANNER ->
                    MainScreenOpenEvent.Location.RECOMMENDED_FEED_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_CREATOR_BANNER ->
                    MainScreenOpenEvent.Location.MY_TASKS_TASKER_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_EXECUTOR_BANNER ->
                    MainScreenOpenEvent.Location.MY_TASKS_PRO_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_CREATED_BANNER ->
                    MainScreenOpenEvent.Location.MY_TASKS_CREATED_BANNER
                CreateTaskRequest.OpeningSource.MY_TASKS_DONE_BANNER ->
                    MainScreenOpenEvent.Location.MY_TASKS_DONE_BANNER
                CreateTaskRequest.OpeningSource.USER_PROFILE_BANNER ->
                    MainScreenOpenEvent.Location.USER_PROFILE_BANNER
            }

            analyticsManager.handleEvent(
                MainScreenOpenEvent(
                    showingLocation
                )
            )

            // Tasks are loaded again after initialization and placeholder loading, inside the same
            // progress task.
            loadAndSend()
        }
        // Runs on every connection, so the resume dialog can appear again after a reconnect while
        // a draft still exists.
        launchInBackground {
            checkDraft()
        }
        // Cancelling first keeps a single collector alive; without it, each reconnect would add
        // another and multiply reloads per push.
        job?.cancel()
        job = launch {
            getTaskChangeFromPush.execute().collect {
                // Push-triggered reloads pass false, so they never wrap the load in a progress
                // indicator.
                reloadCurrentTasks(false)
            }
        }
    }

    override fun onDisconnected() {
        job?.cancel()
    }

    /**
     * A flexible-form draft opens a confirmation dialog carrying the draft's form, category and
     * subcategory ids as payload, which come back in onNavigationResult; an empty draft does
     * nothing.
     */
    private suspend fun checkDraft() {
        when (val state = getTaskDraft.invoke()) {
            is StartCreatingWithOnboardingGetTaskDraft.DraftState.FlexibleFormDraft -> {
                val request = createDraftDialogRequest()
                val payload = CreateTaskByDraftPayload(
                    formId = state.formId,
                    categoryId = state.categoryId,
                    subcategoryId = state.subcategoryId
                )

                navigateTo(request, REQUEST_CODE_DIALOG, payload)
            }
            is StartCreatingWithOnboardingGetTaskDraft.DraftState.EmptyDraft -> {
                /* Empty */
            }
        }
    }

    /**
     * Loads current tasks; an Error result is ignored, and only a Success that has tasks to show
     * consults the CTA experiment, with argument true.
     */
    private suspend fun loadAndSend() {
        when (val result = loadCurrentTasks.execute()) {
            is StartCreatingWithOnboardingLoadCurrentTasks.LoadResult.Error -> {}
            is StartCreatingWithOnboardingLoadCurrentTasks.LoadResult.Success -> {
                if (result.hasTasksToShow) {
                    AppComponent.get().experimentsInteractor.getExperiment(TasksWithCtaMainScreenAndroidExperiment::class)
                        .isEnabled(true)
                }
            }
        }
    }

    /**
     * Progress is shown only when the CTA experiment (queried with false) is enabled and
     * useProgress is true; for example, enabled with a push reload (false) gives a plain load, and
     * disabled with the default true also gives a plain load.
     */
    private fun reloadCurrentTasks(useProgress: Boolean = true) {
        launchInBackground {
            val enabled = AppComponent.get()
                .experimentsInteractor.getExperiment(TasksWithCtaMainScreenAndroidExperiment::class)
                .isEnabled(false)
            if (enabled && useProgress) withProgress {
                loadAndSend()
            } else {
                loadAndSend()
            }
        }
    }

    /**
     * Button labels are uppercased with Locale.ROOT so their casing does not depend on the device
     * locale.
     */
    private fun createDraftDialogRequest(): InfoDialogRequest {
        return InfoDialogRequest(
            message = resourcesManager.getString(ResourceKey.draftDialogMessage),
            positiveButtonLabel = resourcesManager.getString(ResourceKey.draftDialogPositiveButton)
                .uppercase(Locale.ROOT),
            negativeButtonLabel = resourcesManager.getString(ResourceKey.draftDialogNegativeButton)
                .uppercase(Locale.ROOT)
        )
    }

    /**
     * Serializable so it can travel with the dialog request and return as the data argument of
     * onNavigationResult.
     */
    data class CreateTaskByDraftPayload(
        val formId: String,
        val categoryId: Long,
        val subcategoryId: Long,
    ) : Serializable

    companion object {
        /**
         * Distinct request codes let onNavigationResult tell the draft dialog's result apart from
         * returns from task screens.
         */
        private const val REQUEST_CODE_DIALOG = 99
        private const val REQUEST_CODE_TASK_CARD = 100
    }
}
