/*
 * Orders TasksItem values by taskId, largest first, by calling compareValues with its arguments
 * swapped.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import app.task.entity.TasksItem

class TasksByDateComparator : Comparator<TasksItem> {

    // Descending order
    override fun compare(
        first: TasksItem,
        second: TasksItem,
    ): Int = compareValues(second.taskId, first.taskId)
}
