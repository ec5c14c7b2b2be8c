/*
 * Loads the completed-task entity from the repository while holding the DataLocker lock. It then
 * turns the entity into the review page's state: Empty when the repository has nothing, otherwise
 * Success carrying the review text and the two flags.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import finishtask.completed.entity.EvlaViaEntity
import evlaViaData.EvlaViaRepository as FinishTaskCompletedRepository

class EvlaViaReviewReducer(
    private val dataLocker: DataLocker,
    private val repository: FinishTaskCompletedRepository
) : BaseReducer<EvlaViaReviewReducer.State>() {

    /**
     * Empty stands for no stored entity. Success copies exactly three fields of the entity.
     */
    sealed class State {
        data object Empty : State()
        data class Success(val review: String, val isB2b: Boolean, val isSbr: Boolean) : State()
    }

    override suspend fun reduceState(): State {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even when locking or loading fails, or when there is nothing to load
        val entity: EvlaViaEntity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The early return still passes through finally, so unlock runs before Empty reaches
            // the caller.
            val loaded = repository.get() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            loaded
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The fields are read after unlock, so no lock is held while the state is built.
        return State.Success(entity.review, entity.isB2b, entity.isSbr)
    }
}
