package app.data.taskcomplaint

import cancelreasons.OtherReasonSelection
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * The task complaint screen's reasons and selection, cached while the screen is open.
 */
class TaskComplaintRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<OtherReasonSelection>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/task/taskComplaint.json"
}
