/*
 * Describes which user's tasks to open, with which list type and filter, the toolbar title and
 * optional flags. Each filter carries a numeric id.
 */
package com.zalmefen.tasksList

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.types.TasksListType
import java.io.Serializable

data class UserTasksRequest(
    val tasksListType: TasksListType,
    val taskFilter: TaskFilter,
    val userId: Long,
    val toolbarTitle: String,
    val isExecutor: Boolean? = null,
    val showCreateTaskBanner: Boolean = false,
    val isCreated: Boolean = false,
) : ActivityRequest {
    sealed class TaskFilter(val filterId: Int) : Serializable {
        data object TotalTasks : TaskFilter(FILTER_TOTAL_TASKS)
        data object Drafts : TaskFilter(FILTER_DRAFTS)
        data object FinishedTasks : TaskFilter(FILTER_FINISHED_TASKS)

        /**
         * The id is free here, so WithId(0) has the same filterId as Drafts but is not equal to it
         * as an object.
         */
        data class WithId(val id: Int) : TaskFilter(id)
    }

    private companion object {
        const val FILTER_DRAFTS = 0
        const val FILTER_FINISHED_TASKS = 7
        const val FILTER_TOTAL_TASKS = 1
    }
}
