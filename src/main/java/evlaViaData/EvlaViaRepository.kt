package evlaViaData

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import finishtask.completed.entity.EvlaViaEntity

/**
 * The cached state of the completed task's finishing flow (score, tags, review), shared by its
 * pages.
 */
class EvlaViaRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<EvlaViaEntity>(repositoryDelegate = repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/finish_task/finish_task_completed.json"
}
