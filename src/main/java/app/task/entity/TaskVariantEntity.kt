package app.task.entity

import com.zalmefen.types.TaskState

/**
 * startTime and endTime may each be null independently of the other.
 */
data class TaskVariantEntity(
    val taskState: TaskState,
    val startTime: Long?,
    val endTime: Long?,
    val taskTimeType: Int,
    /** When the task closed for offers; the task list does not carry it. */
    val closedAt: Long? = null,
)
