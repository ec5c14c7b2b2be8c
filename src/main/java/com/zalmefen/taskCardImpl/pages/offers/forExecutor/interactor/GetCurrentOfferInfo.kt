/*
 * Builds a snapshot of the current offer from the shared offers cache: the task, offer and
 * task-creator ids plus the isCanContactWithCustomer flag. The entity is fetched while holding the
 * data lock. Its fields are read only after the lock is released.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity
import com.zalmefen.utils.AppLogger

class GetCurrentOfferInfo constructor(
    private val dataLocker: DataLocker,
    private val repository: OffersCache
) {
    data class Result(
        val taskId: Long,
        val offerId: Long,
        val taskCreatorId: Long,
        val isCanContactWithCustomer: Boolean
    )

    suspend fun execute(): Result {
        // Reads the cached entity while holding the data lock; the lock is released on every path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val offerInfo: OffersForExecutorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * Both offer fields need a non-null offer. An entity without one throws
         * NullPointerException here, after the lock has already been released.
         */
        return Result(
            taskId = offerInfo.taskId,
            offerId = offerInfo.offer!!.offerId,
            taskCreatorId = offerInfo.taskCreatorId,
            isCanContactWithCustomer = offerInfo.offer!!.isCanContactWithCustomer
        )
    }
}
