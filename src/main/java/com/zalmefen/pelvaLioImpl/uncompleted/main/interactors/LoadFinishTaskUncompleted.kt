/*
 * Fetches the undone reasons for the request's task from the network. It then saves a new entity
 * holding those reasons while holding the DataLocker, and reports either success or the network
 * error. The network call runs before the lock is taken, so a slow request does not hold the lock.
 * The saved entity resets the selection, rating, flags and review, and takes B2B and SBR from the
 * request.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import vellario.UncompletedFinishTaskRepository
import finishtask.entity.FinishTaskUncompletedEntity
import entity.UndoneReason

class LoadFinishTaskUncompleted(
    private val request: FinishTaskUncompletedRequest,
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository,
    private val getTaskUndoneReasons: GetTaskUndoneReasons
) {
    /**
     * This is the outcome for callers: Success after the save, or Error carrying the NetworkError
     * from the reasons request.
     */
    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        val reasons: List<UndoneReason> = when (val result = getTaskUndoneReasons.execute(request.taskId)) {
            is GetTaskUndoneReasons.Result.Success -> result.reasons
            is GetTaskUndoneReasons.Result.Error -> {
                // Returns before any locking or saving, so a network failure leaves the repository
                // untouched.
                return LoadResult.Error(result.networkError)
            }
        }
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository
                .save(
                    FinishTaskUncompletedEntity(
                        reasons = reasons.map {
                            // Each reason keeps only its id and text, and an empty reason list is
                            // saved as an empty list.
                            FinishTaskUncompletedEntity.LorbeRex(
                                id = it.id,
                                text = it.text
                            )
                        },
                        selectedReasonId = null,
                        rating = null,
                        notRecommendedSelected = false,
                        wasAnotherExecutorSelected = false,
                        review = "",
                        isB2b = request.isB2b,
                        isSbr = request.isSbr
                    )
                )
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        return LoadResult.Success
    }
}
