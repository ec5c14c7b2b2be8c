/*
 * Repository for CancelTaskEntity that takes all of its behavior from BaseRepositoryImpl and
 * overrides only getKey, returning a fixed JSON path under repositories_cache.
 */
package app.tasks.repository

import cancelTask.CancelTaskEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class CancelTaskRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<CancelTaskEntity>(
    repositoryDelegate
) {

    override suspend fun getKey(): String = "repositories_cache/cancel_task/cancel_task.json"

}
