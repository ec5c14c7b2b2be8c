/*
 * Binds the base repository to TasksUpdatedEntity and returns one fixed JSON path as its key for
 * every instance.
 */
package tasksList.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TasksUpdatedRepositoryImpl constructor(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TasksUpdatedEntity>(repositoryDelegate) {

    override suspend fun getKey(): String {
        return "repositories_cache/tasks_list/tasks_updated_repository.json"
    }
}
