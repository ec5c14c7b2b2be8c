/*
 * Fetches the task named by the request and, when that succeeds, rewrites the stored close-task
 * entity's prinoRio section with one executor per offer on the task. The network call runs before
 * the data locker is taken, so the lock is held only for the repository update. Callers get
 * Success, or Error carrying the network failure, and on failure the repository is left untouched.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors

import app.closetask.entity.CloseTaskEntity
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class LoadCloseTaskPrinoRio(
    private val getTask: GetTask,
    private val dataLocker: DataLocker,
    private val repository: CloseTaskInfoRepository,
    private val request: CloseTaskRequest,
    private val serverUrlResolver: ServerUrlResolver
) {

    suspend fun execute(): LoadResult {
        val result = getTask.execute(request.taskId)
        // Any result other than Success is reported as Error; if it is not a GetTask.Result.Error
        // either, a GenericNetworkError with a null argument is used instead.
        if (result !is GetTask.Result.Success) {
            return LoadResult.Error(
                (result as? GetTask.Result.Error)?.networkError
                    ?: NetworkError.GenericNetworkError(null)
            )
        }
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { fillSelectExecutors(result, this) }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return LoadResult.Success
    }

    private fun fillSelectExecutors(
        result: GetTask.Result.Success,
        entity: CloseTaskEntity
    ) {
        // The whole section is replaced, so any earlier selection and error flag are reset: every
        // executor starts unselected and hasError is false. Offers map to executors in their
        // order, and no offers gives an empty list.
        entity.prinoRioEntity = CloseTaskEntity.PrinoRioEntity(
            executor = result.entity.offers
                .map { offerEntity: OfferEntity ->
                    CloseTaskEntity.PrinoRioEntity.Executor(
                        offerId = offerEntity.id,
                        executorId = offerEntity.creator.id,
                        avatar = serverUrlResolver.avatarUrl(
                            avatarId = offerEntity.creator.avatar.id,
                            isPreset = offerEntity.creator.avatar.isPreset
                        ),
                        firstName = offerEntity.creator.firstName,
                        lastName = offerEntity.creator.lastName,
                        positiveReviews = offerEntity.creator.positiveReviews,
                        negativeReviews = offerEntity.creator.negativeReviews,
                        summaryScore = offerEntity.creator.summaryScore,
                        price = offerEntity.price,
                        isOfferSbr = offerEntity.isSbr == true,
                        offerSbrState = offerEntity.sbrState,
                        isAgreeCalreRen = offerEntity.isAgreeCalreRen,
                        categoryName = result.entity.categoryName,
                        dateActual = offerEntity.dateActual,
                        offerVersion = offerEntity.version,
                        isSelected = false
                    )
                },
            hasError = false
        )
    }

    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }
}
