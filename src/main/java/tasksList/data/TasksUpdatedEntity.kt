/*
 * Holds a single flag saying whether the task list was updated.
 */
package tasksList.data

data class TasksUpdatedEntity(
    val tasksUpdated: Boolean
)
