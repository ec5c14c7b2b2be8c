/*
 * Caches a TaskMap through the shared base repository. This class defines only the fixed storage
 * key.
 */
package oblaRen

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import javax.inject.Inject
import app.taskmap.TaskMap

class TaskMapRepository @Inject constructor(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<TaskMap>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/task_map/task_map.json"
}
