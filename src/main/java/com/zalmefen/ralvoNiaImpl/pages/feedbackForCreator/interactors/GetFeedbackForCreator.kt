/*
 * Reads the stored review from EditReviewRepository while DataLocker is locked, then turns it into
 * a Result. execute locks, fetches, unlocks and only then maps the entity. A null entity gives
 * Empty. Otherwise it gives Success with the creator feedback text, the acceptance mapped to
 * YoudoTaskAcceptance and the number of attached photos.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors

import app.review.EditReviewEntity
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.utils.logDebug

class GetFeedbackForCreator(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) {
    /**
     * Empty stands for a null repository result; Success carries plain values so callers never
     * touch EditReviewEntity.
     */
    sealed class Result {
        data object Empty : Result()

        data class Success(
            val feedback: String,
            val acceptance: YoudoTaskAcceptance,
            val photosCount: Int
        ) : Result()
    }

    suspend fun execute(): Result {
        // The stored review is read while the data locker is held; it is released even on failure.
        val locker = dataLocker
        // Each step around the lock is traced with logDebug under the DataStore tag.
        logDebug(locker, "DataLocker, before lock", "DataStore")
        val editReviewEntity = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            val entity = editReviewRepository.get()
            logDebug(locker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }

        return if (editReviewEntity != null) {
            // This assumes the stored feedback is the CreatorFeedback variant; any other subtype
            // makes this cast throw ClassCastException.
            val feedbackEntity: EditReviewEntity.Feedback.CreatorFeedback =
                editReviewEntity.feedback as EditReviewEntity.Feedback.CreatorFeedback

            val editReviewAcceptance = editReviewEntity.acceptance
            // This when is an expression over Accepted and Declined, so a new Acceptance subtype
            // would stop it compiling until mapped.
            val acceptance = when (editReviewAcceptance) {
                is EditReviewEntity.Acceptance.Accepted ->
                    YoudoTaskAcceptance.ACCEPTED
                is EditReviewEntity.Acceptance.Declined ->
                    YoudoTaskAcceptance.DECLINED
            }

            // Only the count of photos is returned, so three attached photos give photosCount 3.
            Result.Success(
                feedbackEntity.feedback,
                acceptance,
                editReviewEntity.photo.photos.size
            )
        } else {
            Result.Empty
        }
    }
}
