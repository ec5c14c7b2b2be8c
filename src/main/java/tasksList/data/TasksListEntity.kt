/*
 * One task-list page: its number, whether more follow, and its tasks.
 */
package tasksList.data

import app.task.entity.TasksItem

data class TasksListEntity(
    var currentPage: Int?,
    var hasNextPage: Boolean,
    var tasks: List<TasksItem>
)
