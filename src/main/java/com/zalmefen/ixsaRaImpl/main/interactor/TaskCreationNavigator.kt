package com.zalmefen.ixsaRaImpl.main.interactor

import android.content.Context

import com.zalmefen.navigation.requests.ActivityRequest
import intents.IntentFactory2

import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest

class TaskCreationNavigator(
    private val context: Context,
    private val intentFactory: IntentFactory2
) {

    /**
     * Starts one task stack. The navigation menu, clearing the back stack, with a
     * create-new-task action, is listed before the success screen for taskId from the task wizard.
     * promoCodeWarning is passed as the override.
     */
    fun navigate(taskId: Long, subcategoryId: Long, promoCodeWarning: String?) {
        // The root factory starts a task stack itself (it has no single intent to return).
        intentFactory.createIntent(
            context,
            TaskStackRequest(arrayOf<ActivityRequest>(
                NavigationMenuRequest(
                    clearBackStack = true,
                    navigationAction = NavigationAction.CreateNewTask(
                        NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                    )
                ),
                TaskCreationSuccessRequest(
                    subcategoryId = subcategoryId,
                    taskId = taskId,
                    creationSource = CreationSource.TASK_WIZARD,
                    promoCodeWarning = promoCodeWarning
                )
            ))
        )
    }
}
