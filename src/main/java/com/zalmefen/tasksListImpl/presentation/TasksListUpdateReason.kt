/*
 * Update reason that makes the presenter append a trailing progress row.
 */
package com.zalmefen.tasksListImpl.presentation

import com.zalmefen.presentation.updater.UpdateReason

sealed class TasksListUpdateReason : UpdateReason {
    data object LoadMore : TasksListUpdateReason()
}
