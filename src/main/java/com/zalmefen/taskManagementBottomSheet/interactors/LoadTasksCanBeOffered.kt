/*
 * Loads the tasks a user can make an offer on, converts them into TaskManagementEntity items with
 * an OfferTaskType action, and saves the result into the repository under the DataLocker. The flow
 * matches LoadTasksByExecutorId: it fetches and maps first, then locks, saves and unlocks in a
 * finally block. An Error result is saved through the same path as a Success.
 */
package com.zalmefen.taskManagementBottomSheet.interactors

import app.task.entity.BudgetEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.tasks.GetTasksCanBeOffered
import com.zalmefen.taskManagementBottomSheet.domain.TaskManagementEntity
import com.zalmefen.utils.AppLogger
import taskManagement.data.TaskManagementRepositoryImpl

class LoadTasksCanBeOffered(
    private val getTasksCanBeOffered: GetTasksCanBeOffered,
    private val dataLocker: DataLocker,
    private val repository: TaskManagementRepositoryImpl,
) {
    suspend fun execute(userId: Long) {
        // Calls execute(userId) on its source rather than a cached call, and the mapping finishes
        // before the lock is taken.
        val result = getTasksCanBeOffered.execute(userId).toTaskManagementEntity()

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            // The save runs only while the lock is held, and the finally block releases the lock
            // even when save throws.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // An empty entities list is saved as a Success with no items.
            repository.save(result)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Each entity becomes one item. availableToInviteCount, isOffered and
     * maxAvailableToInviteCount are copied onto the item and also into its OfferTaskType action,
     * while leftOffers appears only in the action. When the budget is missing, its id, type and
     * order default to 0 and its descriptions to an empty string, but min and max stay null.
     */
    private fun GetTasksCanBeOffered.Result2.toTaskManagementEntity(): TaskManagementEntity {
        // This when is the return value, so it must cover every Result2 subtype, and an Error
        // keeps only its networkError.
        return when (this) {
            is GetTasksCanBeOffered.Result2.Success -> TaskManagementEntity.Success(
                tasksList = entities.map { item ->
                    TaskManagementEntity.Success.TaskManagementItemEntity(
                        availableToInviteCount = item.availableToInviteCount,
                        // Missing budget values fall back to zero / empty defaults
                        budget = BudgetEntity(
                            item.budget?.id ?: 0L,
                            item.budget?.type ?: 0,
                            item.budget?.order ?: 0,
                            item.budget?.min,
                            item.budget?.max,
                            item.budget?.descriptionShort ?: "",
                            item.budget?.description ?: "",
                        ),
                        categoryCode = item.categoryCode,
                        categoryName = item.categoryName,
                        creatorId = item.creatorId,
                        id = item.id,
                        isB2B = item.isB2B,
                        isOffered = item.isOffered,
                        isSbr = item.isSbr,
                        maxAvailableToInviteCount = item.maxAvailableToInviteCount,
                        name = item.name,
                        state = item.state,
                        subcategoryId = item.subcategoryId,
                        totalOffers = item.totalOffers,
                        totalPrice = item.totalPrice,
                        actionTaskType = TaskManagementEntity.Success.ActionTaskType.OfferTaskType(
                            availableToInviteCount = item.availableToInviteCount,
                            isOffered = item.isOffered,
                            maxAvailableToInviteCount = item.maxAvailableToInviteCount,
                            leftOffers = item.leftOffers
                        )
                    )
                }
            )

            is GetTasksCanBeOffered.Result2.Error -> TaskManagementEntity.Error(networkError)
        }
    }
}
