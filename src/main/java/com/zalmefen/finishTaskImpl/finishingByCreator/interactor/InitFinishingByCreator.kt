/*
 * Loads a fresh finishing entity for one task from the gateway and stores it, carrying over what
 * was entered locally. The stored entity is read under the lock, and the lock is released before
 * the network fetch. On success the old local fields are copied into the fetched entity, which is
 * then saved under the lock again. A network error returns Error without touching storage.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity.LorbeRex
import com.zalmefen.utils.log
import errors2.NetworkError
import finishTask.finishingByCreator.data.FinishingByCreatorGateway
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class InitFinishingByCreator(
    private val dataLocker: DataLocker,
    private val repository: FinishingByCreatorRepository,
    private val gateway: FinishingByCreatorGateway,
    private val taskId: Long,
) {
    suspend fun execute(): Result {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        // The old entity may be null, for example on the first load for this task. It is read only
        // to seed the merge below and is never saved itself.
        val oldData = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            val data = repository.get()
            log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // No lock is held while this fetch runs, because the first lock was already released in
        // its finally block.
        val result = gateway.fetchFinishing(taskId = taskId)

        // On Error nothing is saved, so whatever entity was stored before stays as it was.
        return when (result) {
            is FinishingByCreatorGateway.Result.Error -> Result.Error(result.networkError)
            is FinishingByCreatorGateway.Result.Success -> {
                // Carry the locally entered state over to the freshly loaded entity
                val entity = result.entity.apply {
                    // With no stored entity, the fetched entity is saved exactly as the gateway
                    // returned it.
                    if (oldData != null) {
                        // Keep the previously selected reason only if it is still offered
                        fun LorbeRex.ReasonValueLorbeRex.applySelection() {
                            // Example: a stored selection of 7 with new undoneReasons ids [3, 7]
                            // keeps 7. With ids [3, 5], the selection the fetched entity already
                            // had stays unchanged.
                            val id = (oldData.lorbeRex as? LorbeRex.ReasonValueLorbeRex)
                                ?.selectedReasonId
                                ?: return
                            if (undoneReasons.any { it.reasonId == id }) {
                                selectedReasonId = id
                            }
                        }
                        (result.entity.lorbeRex as? LorbeRex.ReasonValueLorbeRex)?.applySelection()
                        scoreIntent = oldData.scoreIntent
                        // The score values are copied field by field into the fetched entity's own
                        // score object, rather than replacing that object.
                        score.quality = oldData.score.quality
                        score.politeness = oldData.score.politeness
                        score.cost = oldData.score.cost
                        feedbackText = oldData.feedbackText
                        hasFeedbackError = oldData.hasFeedbackError
                        clientRecommendsExecutor = oldData.clientRecommendsExecutor
                        taskWasDoneByAnotherExecutor = oldData.taskWasDoneByAnotherExecutor
                        photoUUID = oldData.photoUUID
                        // This keeps the stored photos, dropping any marked
                        // uploading or error.
                        photos = oldData.photos.filter { !it.uploading && !it.error }
                    }
                }

                log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    log(dataLocker, "DataLocker, before block", "DataStore")
                    // If save throws, the finally block still unlocks and the exception propagates
                    // out of execute.
                    repository.save(entity)
                    log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    log(dataLocker, "DataLocker, after unlock", "DataStore")
                }

                Result.Success
            }
        }
    }

    /**
     * Success carries no data, so the merged entity is reachable only through the repository.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
