/*
 * Specialises BaseRepositoryImpl for TaskStateEntity over the given delegate, with getKey always
 * returning the same fixed JSON path.
 */
package taskstate

import app.taskstate.TaskStateEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class TaskStateRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<TaskStateEntity>(
    repositoryDelegate
) {
    override suspend fun getKey(): String = "repositories_cache/task/task_state.json"
}
