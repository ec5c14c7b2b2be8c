package requests

import app.task.entity.TasksItem

/**
 * The start page's current tasks, as LoadCurrentTasks merged and sorted them.
 */
data class TaskListResponse(
    val tasks: List<TasksItem>,
)
