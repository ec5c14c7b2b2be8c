/*
 * Connects the tasks list screen's actions to interactors and navigation. The loading interactor
 * is picked once from the request's filter, and every full load and page load goes through it. A
 * network failure during a load is sent as a ShowNoInternetMessage event. Taps on a task branch on
 * its state: drafts go to the edit flow and other tasks to the task card. When the view
 * reconnects, it is redrawn at once and reloaded only if the reported task state calls for it.
 */
package com.zalmefen.tasksListImpl.presentation

import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.navigationMenu.NavigationAction.CreateNewTask
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.interactor.GetTaskState
import com.zalmefen.tasksList.TasksUpdatedResult
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.interactors.CheckNeedUpdateByTaskState
import com.zalmefen.tasksListImpl.interactors.CheckTaskListUpdated
import com.zalmefen.tasksListImpl.interactors.GetHasNextPage
import com.zalmefen.tasksListImpl.interactors.GetTaskForDetails
import com.zalmefen.tasksListImpl.interactors.LoadDrafts
import com.zalmefen.tasksListImpl.interactors.LoadTasksWithId
import com.zalmefen.tasksListImpl.interactors.TasksListInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Intent of this class is to
 * 1) Provide functions for the tasks list screen actions
 * 2) Call interactors to load model
 */
class TasksListController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    loadTasksWithId: LoadTasksWithId,
    loadDrafts: LoadDrafts,
    private val userTasksRequest: UserTasksRequest,
    private val getTaskForDetails: GetTaskForDetails,
    private val getHasNextPage: GetHasNextPage,
    private val checkNeedUpdateByTaskState: CheckNeedUpdateByTaskState,
    private val checkTaskListUpdated: CheckTaskListUpdated,
    private val getTaskState: GetTaskState
) : BaseController2(
    defaultCoroutineContext, uiUpdater, baseControllerDependencies
) {
    companion object

    /**
     * This is resolved on first use, so the filter is read only once. A Drafts filter picks
     * loadDrafts and any other filter picks loadTasksWithId.
     */
    private val interactor: TasksListInteractor by lazy {
        if (userTasksRequest.taskFilter is UserTasksRequest.TaskFilter.Drafts) {
            loadDrafts
        } else {
            loadTasksWithId
        }
    }
    /**
     * Holds the latest page load, so that onLoadMore can tell whether one is still active.
     */
    private var loadMoreJob: Job? = null

    /**
     * Only a NetworkErrorOutcome gives feedback here. Every other outcome passes silently, and
     * callers decide when to redraw.
     */
    private suspend fun loadTasks() {
        val result = interactor.loadTasks()
        if (result is TasksListInteractor.TasksListOutcome.NetworkErrorOutcome) {
            sendAction(TasksListEvent.ShowNoInternetMessage)
        }
    }

    fun onBackClick() {
        launchInBackground {
            // The result is wrapped in TasksUpdatedResult, so the screen that opened this list
            // learns whether its data changed.
            val isListUpdated = checkTaskListUpdated.execute()
            finishActivityWithSuccess(TasksUpdatedResult(isListUpdated))
        }
    }

    fun onCreateTaskClick() {
        // When isCreated is true the source is MY_TASKS_CREATED_BANNER; when it is false the
        // source is MY_TASKS_DONE_BANNER.
        val openingSource =
            if (userTasksRequest.isCreated) CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_CREATED_BANNER
            else CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_DONE_BANNER
        navigate(
            NavigationMenuRequest(
                navigationAction = CreateNewTask(openingSource)
            )
        )
    }

    fun onLoadMore() {
        val currentJob = loadMoreJob
        // A null job (no load yet) or a finished one lets a new load start. While a job is active,
        // repeated calls return at once, so the same page is not requested twice.
        val isLoadMoreInFlight = currentJob?.isActive == true
        if (isLoadMoreInFlight) {
            return
        }
        loadMoreJob = launch {
            // With no next page the UI is redrawn without a reason. Otherwise the page is loaded
            // first and the redraw is tagged LoadMore.
            if (getHasNextPage.execute().not()) {
                updateUi()
            } else {
                interactor.loadNextPage()
                updateUi(TasksListUpdateReason.LoadMore)
            }
        }
    }

    fun onRefreshRequested() {
        launchTaskAndUpdate {
            loadTasks()
        }
    }

    fun onReloadClick() {
        launchTaskWithProgress {
            loadTasks()
        }
    }

    fun onTaskClicked(taskId: Long) {
        launchInBackground {
            val result = getTaskForDetails.execute(taskId)
            // Any result other than Success navigates nowhere.
            if (result is GetTaskForDetails.TaskDetailsResult.Success) {
                // A draft reopens in the edit flow with showSuccessScreen set, using the category
                // and subcategory from the result.
                if (result.taskState.isDraft()) {
                    navigate(
                        EditTaskRequest.EditTask(
                            categoryId = result.categoryId,
                            subcategoryId = result.subcategoryId,
                            taskId = taskId,
                            showSuccessScreen = true
                        )
                    )
                } else {
                    navigate(
                        TaskCardRequest(
                            taskId = taskId,
                            title = result.title,
                            openingSource = TaskCardRequest.OpeningSource.MY_TASKS
                        ),
                        1
                    )
                }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The first connection does a full load under launchTaskWithProgress and then draws the
        // result.
        if (isFirstConnection) {
            launchTaskWithProgress {
                loadTasks()
                updateUi()
            }
        } else {
            // On later connections, the task state from getTaskState is checked, and a reload
            // happens only when checkNeedUpdateByTaskState returns true.
            launchInBackground {
                val taskState = getTaskState.execute()
                if (taskState is GetTaskState.ExecuteResult.Success) {
                    val needUpdate = checkNeedUpdateByTaskState.execute(
                        taskState.taskId,
                        taskState.taskState
                    )
                    if (needUpdate) {
                        withContext(Dispatchers.Main) {
                            loadTasks()
                            updateUi()
                        }
                    }
                }
            }
            // This redraw does not wait for the check launched above, so the view shows the
            // current model at once. A second redraw follows only if a reload occurs.
            updateUi()
        }
    }
}
