/*
 * Defines the tasks list's one-off view action, a no-internet message.
 */
package com.zalmefen.tasksListImpl.presentation

import actions.ViewAction

sealed class TasksListEvent: ViewAction {
    data object ShowNoInternetMessage : TasksListEvent()
}
