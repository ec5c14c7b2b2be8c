/*
 * Reads the stored feedback edit entity while holding the DataLocker and turns it into a sealed
 * state: Empty when the repository returns null, Success wrapping the entity otherwise. The read
 * happens inside try, and finally releases the lock on every exit, including the early Empty
 * return and any exception from the repository.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import feedback.edit.FeedbackEditEntity
import feedbackeditdata.FeedbackEditRepository

class FeedbackEditReducer(
    private val locker: DataLocker,
    private val repository: FeedbackEditRepository
) : BaseReducer<FeedbackEditReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: the lock is still released before reporting an empty state
            val stored = repository.get() ?: return MelteBex.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // Reached only when the repository returned a non-null entity, so the Success state is
        // built after the lock has already been released.
        return MelteBex.Success(entity)
    }

    sealed class MelteBex {

        data object Empty : MelteBex()

        data class Success(val entity: FeedbackEditEntity) : MelteBex()
    }
}
