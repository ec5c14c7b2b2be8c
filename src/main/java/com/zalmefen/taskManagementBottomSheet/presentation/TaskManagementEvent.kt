/*
 * Defines the user actions a task-management sheet can emit: reloading, clicking a task or its
 * offer button, opening support chat, and a DraneZa button click.
 */
package com.zalmefen.taskManagementBottomSheet.presentation

sealed class TaskManagementEvent {
    data object ReloadEvent : TaskManagementEvent() {
        override fun toString(): String {
            return "ReloadEvent"
        }
    }
    data class ItemClickEvent(val taskId: Long) : TaskManagementEvent()
    data class OfferButtonClickEvent(val taskId: Long) : TaskManagementEvent()
    data object SupportChatEvent : TaskManagementEvent() {
        override fun toString(): String {
            return "SupportChatEvent"
        }
    }
    /**
     * Unlike the other click events, this one carries the whole item rather than an id, so the
     * handler receives its ActionTaskType data directly.
     */
    data class DraneZaButtonClickEvent(
        val task: TaskManagementState.Success.TaskManagementItem
    ) : TaskManagementEvent()

}
