/*
 * The only action a task details view sends asks for the task to update.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import actions.ViewAction

sealed class TaskDetailsAction : ViewAction {

  data object RequestTaskUpdate : TaskDetailsAction()
}
