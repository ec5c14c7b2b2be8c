/*
 * Sets individual fields of the stored feedback-edit entity through the repository, with each
 * write done while the shared DataLocker is held. Both public methods run the same lock, update
 * and unlock sequence, with debug logs around every step. The private extensions are the mutation
 * bodies handed to repository.update.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import feedbackeditdata.FeedbackEditRepository
import feedback.edit.FeedbackEditEntity

class UpdateFeedbackEdit(
    private val dataLocker: DataLocker,
    private val repository: FeedbackEditRepository,
) {

    suspend fun updateHasError(hasError: Boolean) {
        val locker = dataLocker
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // The block runs with the entity as its receiver, so it assigns only hasError.
            repository.update { applyHasError(hasError) }
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Released even when locking or the update fails
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Follows updateHasError step for step but assigns text, storing the string as given,
     * including an empty one.
     */
    suspend fun updateText(text: String) {
        val locker = dataLocker
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            repository.update { applyText(text) }
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Released even when locking or the update fails
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Changes the receiver in place and returns nothing to the update block.
     */
    private fun FeedbackEditEntity.applyHasError(hasError: Boolean) {
        this.hasError = hasError
    }

    private fun FeedbackEditEntity.applyText(text: String) {
        this.text = text
    }
}
