/*
 * Does the same locked read as AldeToReducer and also returns the review's acceptance. The result
 * is Empty when the repository returns null. Otherwise it is Success, carrying the executor
 * feedback text and the acceptance mapped to YoudoTaskAcceptance.
 */
package com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors

import app.review.EditReviewEntity
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.utils.logDebug

class GetAldeTo(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) {

    sealed class Outcome {

        data object Empty : Outcome()

        data class Success(val feedback: String, val acceptance: YoudoTaskAcceptance) : Outcome()
    }

    suspend fun execute(): Outcome {
        // Read the stored review while holding the data lock; the lock is always released
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // finally releases the lock even when get throws, so a failed read does not leave
        // DataLocker held.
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

        // This throws ClassCastException when the stored feedback is not ExecutorFeedback.
        val feedback = originalEditReviewEntity.feedback.let { it as EditReviewEntity.Feedback.ExecutorFeedback }
        // A when expression without else compiles only while Accepted and Declined cover every
        // Acceptance subtype. For example, a Declined entity yields DECLINED.
        val acceptance = when (originalEditReviewEntity.acceptance) {
            is EditReviewEntity.Acceptance.Accepted -> YoudoTaskAcceptance.ACCEPTED
            is EditReviewEntity.Acceptance.Declined -> YoudoTaskAcceptance.DECLINED
        }

        return Outcome.Success(feedback.feedback, acceptance)
    }
}
