/*
 * Handles user actions on the executor's task summary: opening task creation, job or offer lists
 * filtered by a task type's state, and the TellaNex screen. It redraws the UI on every view
 * connection and each time the change signal emits. It asks MyTasksLoader to refresh once TellaNex
 * reports that tasks were updated.
 */
package com.zalmefen.myTasksImpl.pages.executor.presentation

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
import com.zalmefen.types.TaskType
import com.zalmefen.types.TasksListType
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

class ExecutorTasksController(
  defaultCoroutineContext: CoroutineContext,
  uiUpdater: UiUpdater,
  baseControllerDependencies: BaseControllerDependencies,
  private val getMyTasksChangeSubscription: ObserveChangeSignal,
  private val resourcesManager: ResourceProvider,
  private val sendMyTasksChanged: MyTasksLoader
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

  companion object {
    /**
     * Links openTellaNex to onRequestResult; only results returned under this code can trigger
     * a reload.
     */
    private const val REQUEST_CODE_UNDONE_TASKS_UPDATED = 1001
  }

  fun openCreateNewTask() {
    navigate(NavigationMenuRequest(navigationAction = NavigationAction.CreateNewTask(NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.MY_TASKS_EXECUTOR_BANNER)))
  }

  /**
   * Both list openers filter by the task type's taskState and mark the request as executor-side;
   * they differ only in TasksListType.
   */
  fun openJobsList(taskType: TaskType, title: String) {
    navigate(UserTasksRequest(TasksListType.JOBS, UserTasksRequest.TaskFilter.WithId(taskType.taskState), ServiceAccess.readLong(), title, isExecutor = true))
  }

  fun openOffersList(taskType: TaskType, title: String) {
    navigate(UserTasksRequest(TasksListType.OFFERS, UserTasksRequest.TaskFilter.WithId(taskType.taskState), ServiceAccess.readLong(), title, isExecutor = true))
  }

  /**
   * The request code is attached so that the screen's result comes back to onNavigationResult.
   */
  fun openTellaNex() {
    navigate(NavigationMenuRequest(navigationAction = NavigationAction.ShowTellaNex()), REQUEST_CODE_UNDONE_TASKS_UPDATED)
  }

  override fun onViewConnected(isFirstConnection: Boolean) {
    // The subscription starts only on the first connection, so reconnects do not add duplicate
    // collectors. It runs in the controller's own coroutine scope.
    if (isFirstConnection) {
      launch {
        getMyTasksChangeSubscription
          .changeSignal()
          .collect {
            updateUi()
          }
      }
    }
    // Runs on every connection, reconnects included, so the view is filled before any signal
    // arrives.
    updateUi()
  }

  override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
    // A refresh needs all three checks to pass: the matching code, a TasksUpdatedResult, and
    // isUpdated set to true. Any other result, including null, is ignored.
    if (requestCode == REQUEST_CODE_UNDONE_TASKS_UPDATED && requestResult is TasksUpdatedResult && requestResult.isUpdated) {
      launchInScope {
        sendMyTasksChanged.refresh()
      }
    }
  }
}
