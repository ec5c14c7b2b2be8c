/*
 * Same base repository setup as the task map, but under a separate JSON key, so the map state is
 * stored apart from the map itself.
 */
package oblaRen

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import javax.inject.Inject
import app.taskmap.TaskMapStateEntity

class TaskMapStateRepository @Inject constructor(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<TaskMapStateEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/task_map/task_map_state.json"
}
