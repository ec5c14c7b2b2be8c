/*
 * Decides whether the change-status page should warn the user. It reads the stored entity while
 * holding DataLocker's lock and logs each lock step. It then checks the entity's category and
 * payment type.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.types.CategoryType
import com.zalmefen.utils.log
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class GetWarningEnabled(
    private val dataLocker: DataLocker,
    private val repository: FinishingByCreatorRepository,
) {

    /**
     * Four categories for which the warning can apply.
     */
    private val categoryIds: List<Long> = listOf(
        CategoryType.TEACHING.categoryId,
        CategoryType.VIRTUAL_ASSISTANT.categoryId,
        CategoryType.DESIGN.categoryId,
        CategoryType.WEB_DEVELOPMENT.categoryId,
    )

    data class Result(
        val showWarning: Boolean,
    )

    suspend operator fun invoke(): Result {
        val locker = dataLocker
        locker.log("DataLocker, before lock", "DataStore")
        // The entity is read while the data lock is held; the lock is always released
        val entity: FinishingByCreatorEntity = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // A missing entity throws NullPointerException here; the finally block still unlocks,
            // and the exception reaches the caller.
            val result = repository.get()!!
            locker.log("DataLocker, after block", "DataStore")
            result
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
        // Both conditions must hold: DESIGN with SBR gives showWarning true, while DESIGN with any
        // other payment type, or SBR with a category outside the list, gives false.
        return Result(
            categoryIds.contains(entity.categoryId) &&
                entity.paymentType == FinishingByCreatorEntity.PaymentType.SBR
        )
    }
}
