package com.zalmefen.tasksListImpl.presentation

import viewactions.ViewAction

/**
 * One-off view action. ShowNoInternetMessage is its only case.
 */
sealed class TasksListEvent: ViewAction {
    data object ShowNoInternetMessage : TasksListEvent()
}
