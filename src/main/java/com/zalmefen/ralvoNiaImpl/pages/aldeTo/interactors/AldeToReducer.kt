/*
 * Reads the review under edit from EditReviewRepository while holding DataLocker and turns it into
 * an Outcome. The result is Empty when nothing is stored; otherwise it is Success carrying the
 * executor feedback text.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors

import app.review.EditReviewEntity
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug

class AldeToReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) : BaseReducer<AldeToReducer.Outcome>() {

    sealed class Outcome {

        data class Success(val feedback: String) : Outcome()

        data object Empty : Outcome()
    }

    override suspend fun reduceState(): Outcome {
        // Read the stored review while holding the data lock; the lock is always released
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // unlock sits in finally, so an exception from get still releases the lock for other
        // readers.
        val storedEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val entity = editReviewRepository.get()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val originalEditReviewEntity = storedEntity ?: return Outcome.Empty

        // The cast requires feedback to be ExecutorFeedback; any other Feedback subtype throws
        // ClassCastException instead of returning an Outcome.
        val feedback = originalEditReviewEntity.feedback.let { it as EditReviewEntity.Feedback.ExecutorFeedback }

        return Outcome.Success(feedback.feedback)
    }
}
