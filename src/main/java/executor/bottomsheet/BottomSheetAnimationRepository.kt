package executor.bottomsheet

import app.fenveto.BottomSheetForExecutorAnimationEntity
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCard.TaskCardRequest

/**
 * Which animations the executor's bottom sheet of one task card still has to show.
 */
class BottomSheetAnimationRepository(
    repositoryDelegate: RepositoryDelegate,
    private val request: TaskCardRequest
) : BaseRepositoryImpl<BottomSheetForExecutorAnimationEntity>(repositoryDelegate) {

    override suspend fun getKey() = "repositories_cache/task/${request.taskId}/bottomSheetForExecutorAnimation.json"
}
