/*
 * Stores a new FeedbackEditEntity into the repository while holding the DataLocker, built from the
 * request's text with its second field set to false. The save is wrapped in the same
 * lock-then-finally-unlock pattern as the reducer.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.pages.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.utils.logDebug
import feedbackeditdata.FeedbackEditRepository
import feedback.edit.FeedbackEditEntity

class InitFeedbackEdit(
    private val locker: DataLocker,
    private val repository: FeedbackEditRepository,
    private val request: FeedbackEditRequest
) {

    suspend fun execute() {
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // If save throws, the finally block still unlocks before the exception leaves execute.
            repository.save(
                FeedbackEditEntity(
                    request.text,
                    false
                )
            )
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
