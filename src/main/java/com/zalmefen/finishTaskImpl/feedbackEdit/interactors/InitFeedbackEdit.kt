/*
 * Seeds the repository with a new feedback edit entity made from the request's text, with its
 * second field set to false. The write happens while holding the same DataLocker that the reducer
 * takes around its read.
 */
package com.zalmefen.finishTaskImpl.feedbackEdit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.feedbackEdit.navigation.FeedbackEditRequest
import com.zalmefen.utils.AppLogger
import feedback.edit.FeedbackEditEntity
import feedbackeditdata.FeedbackEditRepository

class InitFeedbackEdit(
    private val locker: DataLocker,
    private val repository: FeedbackEditRepository,
    private val request: FeedbackEditRequest
) {

    suspend fun execute() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.save(
                FeedbackEditEntity(
                    request.text,
                    false
                )
            )
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // Placed in finally so the lock is released even when save throws.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
