package edittaskdata

import app.control.choice.EditTaskEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The editor's stored task, shared by the editor and its additional-controls pages. Written from
 * its users (also named gateway., gateways., editTaskData., edittask., editrepository.,
 * repository.EditTaskGateway and edittask.EditTaskRepository), in the form of the other pages'
 * repositories.
 */
class EditTaskGateway(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<EditTaskEntity>(
    repositoryDelegate = repositoryDelegate
) {
    override suspend fun getKey(): String {
        return "repositories_cache/edit_task/edit_task.json"
    }
}
