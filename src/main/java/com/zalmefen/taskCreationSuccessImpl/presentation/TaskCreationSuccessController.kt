/*
 * Handles the task button on the screen shown after a task is created or edited, choosing the
 * navigation by how that screen was reached. onTaskButtonClick runs its work in a coroutine from
 * BaseController2 and reads only the constructor's initInfo, so every click makes the same choice.
 * From the wizard it builds a two-entry task stack and passes it to the root intent factory. From
 * editing it closes the current activity with success and then navigates to the task card.
 */
package com.zalmefen.taskCreationSuccessImpl.presentation

import android.content.Context
import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCreationSuccess.CreationSource
import di.AppComponentHolder
import kotlin.coroutines.CoroutineContext
import taskcreation.init.TaskCreationInitInfo

class TaskCreationSuccessController(
    defaultDispatcher: CoroutineContext,
    updater: UiUpdater,
    dependencies: BaseControllerDependencies,
    private val context: Context,
    private val initInfo: TaskCreationInitInfo
) : BaseController2(defaultDispatcher, updater, dependencies) {

    /**
     * Both branches open the card with the TASK_WIZARD opening source, but only the wizard branch
     * passes the promo code warning from initInfo.
     */
    fun onTaskButtonClick() {
        launchCoroutine {
            when (initInfo.creationSource) {
                CreationSource.TASK_WIZARD -> {
                    // Navigation menu at the bottom of the stack, the new task's card on top of it
                    val request =
                        TaskStackRequest(
                            arrayOf<ActivityRequest>(
                                NavigationMenuRequest(
                                    clearBackStack = true,
                                    navigationAction = NavigationAction.CreateNewTask(
                                        NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                                    )
                                ),
                                TaskCardRequest(
                                    taskId = initInfo.taskId,
                                    openingSource = TaskCardRequest.OpeningSource.TASK_WIZARD,
                                    warningMessage = initInfo.promoCodeWarning
                                )
                            )
                        )
                    AppComponentHolder.component().rootIntentFactory.createIntent(context, request)
                }
                CreationSource.EDIT_TASK -> {
                    // The activity is finished with success first, and only then is the card
                    // request sent through navigate.
                    finishActivityWithSuccess()
                    navigate(
                        request = TaskCardRequest(
                            taskId = initInfo.taskId,
                            openingSource = TaskCardRequest.OpeningSource.TASK_WIZARD,
                        )
                    )
                }
            }
        }
    }
}
