/*
 * Repository for SelroLioEntity that reuses BaseRepositoryImpl's delegate-based storage and
 * supplies only a task-specific cache key, so each task id gets its own cache file.
 */
package finishtask.byexecutor

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import brabeNo.SelroLioRepository

/**
 * taskId is fixed at construction, so one instance serves one task.
 */
class SelroLioRepositoryImpl(
    private val taskId: Long,
    repositoryDelegate: RepositoryDelegate
) :
    BaseRepositoryImpl<SelroLioEntity>(repositoryDelegate), SelroLioRepository {

    /**
     * One cache file per task: taskId 42 gives
     * "repositories_cache/selroLio/selroLio42.json".
     */
    override suspend fun getKey(): String {
        val cacheDirName = "selroLio"
        return "repositories_cache/$cacheDirName/${cacheDirName}${taskId}.json"
    }
}
