/*
 * Gives each user, filter and list type in the request its own JSON cache path under
 * repositories_cache/user_tasks.
 */
package tasksList.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.tasksList.UserTasksRequest

class TasksListRepositoryImpl constructor(
    repositoryDelegate: RepositoryDelegate,
    private val request: UserTasksRequest
) : BaseRepositoryImpl<TasksListEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        // Drafts filters use the literal drafts; others use filterId, e.g. user 7, filterId 3,
        // list type id 1 gives tasks_list_7_3_1.json.
        val filterId = (request.taskFilter as? UserTasksRequest.TaskFilter.Drafts)?.run { "drafts" } ?: request.taskFilter.filterId.toString()
        return "repositories_cache/user_tasks/tasks_list_${request.userId}_${filterId}_${request.tasksListType.id}.json"
    }
}
