package com.zalmefen.ixsaRaImpl.main.interactor

import android.content.Context

import intents.IntentFactory

import com.zalmefen.app.navigation.TaskStackRequest
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.taskCreationSuccess.CreationSource
import com.zalmefen.taskCreationSuccess.TaskCreationSuccessRequest

class TaskCreationNavigator(
    private val context: Context,
    private val intentFactory: IntentFactory
) {

    /**
     * Starts one task stack. The navigation menu, marked as manually selected with a
     * create-new-task action, is listed before the success screen for taskId from the task wizard.
     * promoCodeWarning is passed as the override.
     */
    fun navigate(taskId: Long, subcategoryId: Long, promoCodeWarning: String) {
        intentFactory.start(
            context,
            TaskStackRequest(
                NavigationMenuRequest(
                    openedByManualSelection = true,
                    action = NavigationAction.CreateNewTask(
                        NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU
                    )
                ),
                TaskCreationSuccessRequest(
                    subcategoryId = subcategoryId,
                    taskId = taskId,
                    creationSource = CreationSource.TASK_WIZARD,
                    overridePromoCodeWarning = promoCodeWarning
                )
            )
        )
    }
}
