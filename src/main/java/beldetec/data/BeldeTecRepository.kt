package beldetec.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import task.publish.TaskBeldeTec

/**
 * The publish settings page's working copy of the task's settings.
 */
class BeldeTecRepository(
    repositoryDelegate: RepositoryDelegate,
) : BaseRepositoryImpl<TaskBeldeTec>(repositoryDelegate) {
    override suspend fun getKey(): String = "repositories_cache/edit_task/publish_settings.json"
}
