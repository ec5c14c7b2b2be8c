/*
 * Task counters for the current user: totals and per-type lists for several groups, plus whether
 * the user is verified.
 */
package app.tasks.my

import com.zalmefen.types.TaskType

data class MyTasksEntity(
    val totalGardeTia: Int,
    val gardeTia: List<TasksInfo>,
    val totalExecutorTasks: Int,
    val totalExecutorJobs: Int,
    val executorJobs: List<TasksInfo>,
    val executorOffers: List<TasksInfo>,
    val executorSpoiledOffers: List<TasksInfo>,
    val isCurrentUserVerified: Boolean
) {
    /**
     * The count for one task type.
     */
    data class TasksInfo(
        val taskType: TaskType,
        val tasksCount: Int
    )
}
