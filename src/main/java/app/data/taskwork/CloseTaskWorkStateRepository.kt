/*
 * Gives the base repository of CloseTaskWorkStateEntity a cache key built from taskId, so each
 * task maps to its own JSON path.
 */
package app.data.taskwork

import app.closetask.CloseTaskWorkStateEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CloseTaskWorkStateRepository(
    repositoryDelegate: RepositoryDelegate,
    private val taskId: Long
) : BaseRepositoryImpl<CloseTaskWorkStateEntity>(repositoryDelegate) {
    override suspend fun getKey() = "repositories_cache/task/$taskId/closeTaskWorkState.json"
}
