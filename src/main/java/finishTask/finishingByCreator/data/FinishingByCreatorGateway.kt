package finishTask.finishingByCreator.data

import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import errors2.NetworkError

/**
 * The creator's side of finishing a task: loads the task (with the undone reasons) into the
 * finishing entity.
 */
interface FinishingByCreatorGateway {

    suspend fun fetchFinishing(taskId: Long): Result

    sealed class Result {
        class Success(val entity: FinishingByCreatorEntity) : Result()
        class Error(val networkError: NetworkError) : Result()
    }
}
