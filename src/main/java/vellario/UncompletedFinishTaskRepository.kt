/*
 * Stores the uncompleted finish-task entity under a fixed JSON cache key, with reading and writing
 * handled by BaseRepositoryImpl.
 */
package vellario

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import finishtask.entity.FinishTaskUncompletedEntity

class UncompletedFinishTaskRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<FinishTaskUncompletedEntity>(repositoryDelegate = repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/finish_task/finish_task_uncompleted.json"
}
