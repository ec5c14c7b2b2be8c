/*
 * Loads one page of tasks for a search identified by a UUID. The result is either Success, with
 * the total count, the page items, a warning flag and optional offered-tasks info, or Error with a
 * NetworkError.
 */
package app.tellanex.data

import app.task.entity.OfferedTasksInfoEntity
import errors2.NetworkError
import java.util.UUID

interface TaskListRepository {

    suspend fun loadTasks(
        pageNumber: Int,
        searchUUID: UUID,
    ): TaskListResult

    sealed class TaskListResult {
        /**
         * offeredTasksInfo is nullable, so callers must handle its absence.
         */
        data class Success(
            val taskTotalCount: Int,
            val items: List<TaskListEntity.TaskEntity>,
            val isInsufficientTasksWarningIncluded: Boolean,
            val offeredTasksInfo: OfferedTasksInfoEntity?
        ) : TaskListResult()

        data class Error(val error: NetworkError) : TaskListResult()
    }
}
