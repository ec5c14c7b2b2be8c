/*
 * Drives the customer's task overview screen: it opens task creation from a banner, opens a
 * filtered task list for a chosen task type, and triggers a reload of the task data when that list
 * reports changes. On the first view connection it starts collecting a change signal that
 * re-renders the UI on every emission, and it also renders immediately on every connection. The
 * shared request code links openTasksList to onNavigationResult, so only results coming back from
 * that list can trigger the refresh.
 */
package com.zalmefen.myTasksImpl.pages.customer.presentation

import appservices.ServiceAccess
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.tasksList.TasksUpdatedResult
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksList.UserTasksRequest.TaskFilter
import com.zalmefen.types.TaskType
import com.zalmefen.types.TasksListType
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class GardeTiaController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val getMyTasksChangeSubscription: ObserveChangeSignal,
    private val resourcesManager: ResourceProvider,
    private val sendMyTasksChanged: MyTasksLoader
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    fun onCreateTaskClick() {
        val request = NavigationMenuRequest(
            navigationAction = NavigationAction.CreateNewTask(
                openingSource = NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_CREATOR_BANNER
            )
        )
        navigate(request)
    }

    fun openTasksList(taskType: TaskType, title: String) {
        // Drafts get their own filter, and every other type is filtered by its taskState; for
        // example, FINISHED becomes WithId(TaskType.FINISHED.taskState).
        val taskFilter = when (taskType) {
            TaskType.DRAFTS -> TaskFilter.Drafts
            else -> TaskFilter.WithId(taskType.taskState)
        }
        val request = UserTasksRequest(
            tasksListType = TasksListType.TASKS,
            taskFilter = taskFilter,
            userId = ServiceAccess.readLong(),
            toolbarTitle = title
        )
        navigate(request, requestCode = OPEN_USER_TASK_LIST_REQUEST_ID)
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Results for other request codes, or of other result types, are ignored, and a refresh is
        // sent only when the returned list says something was updated.
        if (requestCode == OPEN_USER_TASK_LIST_REQUEST_ID && requestResult is TasksUpdatedResult) {
            if (requestResult.isUpdated) {
                launchInScope { sendMyTasksChanged.refresh() }
            }
        }
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // The collector is started only once, so reconnecting the view does not add a second
        // subscription; later connections only run the immediate render below.
        if (isFirstConnection) {
            launch {
                getMyTasksChangeSubscription.changeSignal()
                    .collect {
                        updateUi()
                    }
            }
        }
        updateUi()
    }

    companion object {
        private const val OPEN_USER_TASK_LIST_REQUEST_ID = 1001
    }
}
