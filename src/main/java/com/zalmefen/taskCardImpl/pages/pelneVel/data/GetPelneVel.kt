/*
 * Reads the stored entity from the repository while the shared DataLocker is held, then turns it
 * into a FetchResult: Empty when the repository returns null, otherwise Success with the form id,
 * steps, category ids and offer flag taken from that entity.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.data

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelStepsModel.StepEntity
import com.zalmefen.utils.logDebug

class GetPelneVel(
    private val repository: PelneVelRepository,
    private val dataLocker: DataLocker
) {
    suspend fun execute(): FetchResult {
        val locker = dataLocker
        logDebug(locker, "DataLocker, before lock", "DataStore")
        // The finally block calls unlock whether repository.get() returns or throws. The elvis
        // after it runs only after unlocking, so a null result returns Empty with the lock already
        // released.
        val entity = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            val result = repository.get()
            logDebug(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        } ?: return FetchResult.Empty

        return FetchResult.Success(
            formId = entity.pelneVelEntity.formId,
            steps = entity.pelneVelEntity.steps,
            categoryId = entity.taskCategoryId,
            subcategoryId = entity.taskSubcategoryId,
            hasOffers = entity.hasOffers
        )
    }

    sealed class FetchResult {
        data object Empty : FetchResult()

        data class Success(
            val formId: String,
            val steps: List<StepEntity>,
            val categoryId: Long,
            val subcategoryId: Long,
            val hasOffers: Boolean
        ) : FetchResult()
    }
}
