/*
 * Fetches an executor's tasks from the cached source, converts them into the bottom sheet's
 * TaskManagementEntity and saves that into the repository. execute does all fetching and mapping
 * first. It then takes the DataLocker, saves, and releases the lock in a finally block. An Error
 * result is mapped to TaskManagementEntity.Error and saved through the same path as a Success. The
 * code logs each step of the locking sequence.
 */
package com.zalmefen.taskManagementBottomSheet.interactors

import app.task.entity.BudgetEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetTasksByExecutorId
import com.zalmefen.taskManagementBottomSheet.domain.TaskManagementEntity
import com.zalmefen.utils.AppLogger
import taskManagement.data.TaskManagementRepositoryImpl

/**
 * LoadTasksCanBeOffered follows the same lock, save and unlock steps with its own source, so both
 * interactors guard repository.save with a DataLocker in the same way.
 */
class LoadTasksByExecutorId(
    private val getTasksByExecutorId: GetTasksByExecutorId,
    private val dataLocker: DataLocker,
    private val repository: TaskManagementRepositoryImpl,
) {
    /**
     * Returns nothing, so callers see the outcome only through the repository. It suspends while
     * the cached tasks load and while the lock is taken.
     */
    suspend fun execute(userId: Long) {
        // Loading and mapping run before the lock is taken, so the lock covers only the save and
        // not the fetch.
        val result = getTasksByExecutorId.getCachedTasks(userId, true).toTaskManagementEntity()

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // From here until the finally block the repository write happens under the lock, and
            // the finally releases it whether save completes or throws.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Success and Error both reach this call, so a failed load is saved as well rather
            // than skipped.
            repository.save(result)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Each entity becomes one Item with a DraneZaType action. This source has no
     * crmTabType, isOffered or maxAvailableToInviteCount, so they are null. A missing offer cost
     * or total price becomes 0. An empty list gives a Success with no items.
     */
    private fun GetTasksByExecutorId.Result2.toTaskManagementEntity(): TaskManagementEntity {
        // Because this when is the return value, it must cover every Result2 subtype, and a new
        // subtype will not compile here until it is mapped.
        return when (this) {
            is GetTasksByExecutorId.Result2.Success -> TaskManagementEntity.Success(
                tasksList = entity.map { item ->
                    TaskManagementEntity.Success.TaskManagementItemEntity(
                        availableToInviteCount = null,
                        // Missing budget values fall back to zero / empty defaults
                        budget = BudgetEntity(
                            item.budgetEntity?.id ?: 0L,
                            item.budgetEntity?.type ?: 0,
                            item.budgetEntity?.order ?: 0,
                            item.budgetEntity?.min,
                            item.budgetEntity?.max,
                            item.budgetEntity?.descriptionShort ?: "",
                            item.budgetEntity?.description ?: "",
                        ),
                        categoryCode = item.categoryCode,
                        categoryName = item.categoryName,
                        creatorId = item.creatorId,
                        id = item.id,
                        isB2B = item.isB2B,
                        isOffered = null,
                        isSbr = item.isSbr,
                        maxAvailableToInviteCount = null,
                        name = item.taskName,
                        state = item.state,
                        subcategoryId = item.subcategoryId,
                        totalOffers = item.totalOffers,
                        totalPrice = item.totalPrice,
                        actionTaskType = TaskManagementEntity.Success.ActionTaskType.DraneZaType(
                            offerId = item.offer.id,
                            offerCost = item.offer.payedForOffer ?: 0,
                            offerTotalPrice = item.offer.totalPrice ?: 0,
                            offerVersion = item.offer.version,
                            canRequestExecutorContact = item.offer.isCanRequestExecutorContact,
                            isOfferSbr = item.offer.isSbr,
                            dateActual = item.offer.dateActual,
                        )
                    )
                }
            )
            is GetTasksByExecutorId.Result2.Error -> TaskManagementEntity.Error(networkError)
        }
    }
}
