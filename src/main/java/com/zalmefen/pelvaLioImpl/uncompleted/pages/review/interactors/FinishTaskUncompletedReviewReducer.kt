/*
 * Builds the review screen's state from the stored uncompleted finish-task entity. It reads the
 * entity through the repository while the shared DataLocker is held. reduceState yields Success
 * with the entity's review text and two flags, or Empty when the repository has nothing stored.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import finishtask.entity.FinishTaskUncompletedEntity
import vellario.UncompletedFinishTaskRepository

class FinishTaskUncompletedReviewReducer(
    private val dataLocker: DataLocker,
    private val repository: UncompletedFinishTaskRepository
) : BaseReducer<FinishTaskUncompletedReviewReducer.State>() {

    override suspend fun reduceState(): State {
        // Reads the stored entity while holding the data lock; the lock is always released.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val entity: FinishTaskUncompletedEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released on the null path as well.
            val result = repository.get() ?: return State.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The fields are read after unlock, so the lock guards only the repository read itself.
        return State.Success(entity.review, entity.isB2b, entity.isSbr)
    }

    sealed class State {

        data class Success(
            val review: String,
            val isB2b: Boolean,
            val isSbr: Boolean
        ) : State()

        data object Empty : State()
    }
}
