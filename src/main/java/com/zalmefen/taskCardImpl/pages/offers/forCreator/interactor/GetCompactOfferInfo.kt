/*
 * Finds one offer by id in the creator's offers snapshot, and separately reports the task's state
 * and creator id for analytics. Each method holds the DataLocker lock only while calling
 * repository.get() once, then works on the returned entity after the lock is released. A null
 * entity makes either method return null.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.types.TaskState
import com.zalmefen.utils.AppLogger

class GetCompactOfferInfo(
    private val dataLocker: DataLocker,
    private val repository: TaskOffersRepository
) {

    /**
     * Returns null when there is no snapshot or when the id matches neither the selected offer nor
     * any unselected offer. For example, with id 7 as the selected offer the result has isSelected
     * true, and with 7 only among the unselected offers it has isSelected false.
     */
    suspend fun execute(offerId: Long): Result? {
        // Read the repository while holding the lock; the lock is released even if reading fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val taskOffersForCreatorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        if (taskOffersForCreatorEntity == null) {
            return null
        }

        val selectedOffer = taskOffersForCreatorEntity.selectedOffer
        // The selected offer is checked first, so if the same id also appeared among the
        // unselected offers, it would still be reported as selected.
        if (selectedOffer != null && selectedOffer.offerId == offerId) {
            return Result(
                userId = selectedOffer.user.userId,
                offerId = offerId,
                isSelected = true
            )
        }

        // firstOrNull keeps the first match in list order, and any later entry with the same id is
        // ignored.
        val unselectedOffer = taskOffersForCreatorEntity.unselectedOffers
            .firstOrNull { it.offerId == offerId }

        if (unselectedOffer != null) {
            return Result(
                userId = unselectedOffer.user.userId,
                offerId = offerId,
                isSelected = false
            )
        }

        return null
    }

    /**
     * Reads only taskInfo from the snapshot and does no offer lookup.
     */
    suspend fun getAnalyticsInfo(): AnalyticsResult? {
        // Read the repository while holding the lock; the lock is released even if reading fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val taskOffersForCreatorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        if (taskOffersForCreatorEntity == null) {
            return null
        }

        return AnalyticsResult(
            taskState = taskOffersForCreatorEntity.taskInfo.state,
            creatorId = taskOffersForCreatorEntity.taskInfo.creatorId
        )
    }

    /**
     * userId is taken from the user attached to the matched offer.
     */
    data class Result(
        val userId: Long,
        val offerId: Long,
        val isSelected: Boolean
    )

    data class AnalyticsResult(
        val taskState: TaskState,
        val creatorId: Long
    )

}
