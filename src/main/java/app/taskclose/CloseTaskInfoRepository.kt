/*
 * Gives the base repository a per-task key for CloseTaskEntity data; task 7 maps to
 * repositories_cache/task/7/closeTaskInfo.json.
 */
package app.taskclose

import app.closetask.entity.CloseTaskEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CloseTaskInfoRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<CloseTaskEntity>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/task/$taskId/closeTaskInfo.json"

}
