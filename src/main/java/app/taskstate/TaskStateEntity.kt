/*
 * Pairs a task id with that task's state in an immutable value.
 */
package app.taskstate

import com.zalmefen.types.TaskState

data class TaskStateEntity(
    val taskId: Long,
    val taskState: TaskState
)
