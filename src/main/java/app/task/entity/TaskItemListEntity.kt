/*
 * Holds a list of task items with a separate totalCount and warning flag.
 */
package app.task.entity

data class TaskItemListEntity(
    val totalCount: Int,
    val items: List<TaskItemEntity>,
    val insufficientTasksWarning: Boolean
)
