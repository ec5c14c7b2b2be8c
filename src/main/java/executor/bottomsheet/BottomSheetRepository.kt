/*
 * Caches the executor bottom sheet's state for each task card through the base repository, under a
 * key built from the request's task id.
 */
package executor.bottomsheet

import app.fenveto.BottomSheetForExecutorEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCard.TaskCardRequest

/**
 * The executor's bottom sheet state of one task card.
 */
class BottomSheetRepository(
    repositoryDelegate: RepositoryDelegate,
    private val request: TaskCardRequest
) : BaseRepositoryImpl<BottomSheetForExecutorEntity>(repositoryDelegate) {

    /**
     * For task id 42, the key is repositories_cache/task/42/bottomSheetForExecutor.json.
     */
    override suspend fun getKey() = "repositories_cache/task/${request.taskId}/bottomSheetForExecutor.json"
}
