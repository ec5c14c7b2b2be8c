/*
 * Reads the stored feedback-edit entity from the repository while holding the DataLocker and turns
 * it into a MelteBex state: Empty when the repository returns null, Success carrying the entity
 * otherwise. The lock is taken before the read and released in a finally block, so a read that
 * throws still reaches unlock.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import feedbackeditdata.FeedbackEditRepository
import feedback.edit.FeedbackEditEntity

class FeedbackEditReducer(
    private val locker: DataLocker,
    private val repository: FeedbackEditRepository
) : BaseReducer<FeedbackEditReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // Returning early still releases the lock in the finally block
            val result = repository.get() ?: return MelteBex.Empty
            logDebug(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }

        // Reached only when get() returned a non-null entity.
        return MelteBex.Success(entity)
    }

    sealed class MelteBex {
        data object Empty : MelteBex()
        data class Success(val entity: FeedbackEditEntity) : MelteBex()
    }
}
