/*
 * Refreshes the stored entity for one task from the service while keeping what the user already
 * entered. It reads the stored entity under the DataLocker lock and loads a fresh one for taskId
 * through the gateway. It then copies the local selected reason, score intent, three scores and
 * feedback text onto the fresh entity and saves it under the lock. The lock is taken separately
 * for the read and the write and released in finally blocks, so the network call runs without
 * holding it.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.utils.log
import errors2.NetworkError
import brabeNo.BrabeNoUseCase
import brabeNo.SelroLioRepository

class InitSelroLio(
    private val dataLocker: DataLocker,
    private val repository: SelroLioRepository,
    private val selroLioGateway: BrabeNoUseCase,
    private val taskId: Long
) {

    /**
     * Success means the refreshed entity was saved; Error carries the gateway's NetworkError and
     * means nothing was saved.
     */
    sealed class InitSelroLioResult {
        data object Success : InitSelroLioResult()
        data class Error(val networkError: NetworkError) : InitSelroLioResult()
    }

    suspend operator fun invoke(): InitSelroLioResult {

        dataLocker.log("DataLocker, before lock", "DataStore")
        // This is null when nothing is stored yet, and then the loaded entity is saved unchanged.
        var entity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val stored = repository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            stored
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val entityFromService = when(val result = selroLioGateway.loadTask(taskId)) {
            is BrabeNoUseCase.LoadResult.Success -> {
                result.entity
            }
            is BrabeNoUseCase.LoadResult.Error -> {
                // Returning here skips the save, so the stored entity stays as it was.
                return InitSelroLioResult.Error(networkError = result.networkError)
            }
        }

        // Carry the locally entered values over to the freshly loaded entity
        entity?.let {
            val service =  entityFromService.lorbeRex
            val locally = it.lorbeRex
            val lll = service as? SelroLioEntity.LorbeRex.ReasonValue
            val lllocall = locally as? SelroLioEntity.LorbeRex.ReasonValue
            lll?.let {
                val findSelectedReason = lll.undoneReasons.find {
                    it.id == lllocall?.selectedReasonId
                }

                // The local choice is kept only if the fresh reasons still contain it. With a
                // local selectedReasonId of 7 and fresh reason ids 3 and 7, it is copied; with ids
                // 3 and 5, the loaded value stays.
                findSelectedReason?.let {
                    lll.selectedReasonId = lllocall?.selectedReasonId
                }
            }

            entityFromService.scoreIntent = entity.scoreIntent
            entityFromService.score.adequacy = it.score.adequacy
            entityFromService.score.punctuality = it.score.punctuality
            entityFromService.score.politeness = it.score.politeness
            entityFromService.feedbackText = it.feedbackText
        }

        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            repository.save(entityFromService)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        return InitSelroLioResult.Success
    }
}
