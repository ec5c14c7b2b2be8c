/*
 * Reads the stored edit-review entity through DataLocker and flattens it into one role-neutral
 * Success, or Empty when nothing is stored. Politeness and feedback come from whichever scoring or
 * feedback variant is present. Scores that exist only on the other role's scoring variant come out
 * null. Each logging call is tagged "DataStore".
 */
package com.zalmefen.ralvoNiaImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNia.EditReviewResult
import com.zalmefen.utils.log
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class GetReviewResult(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository,
) {
    suspend fun execute(): Result {
        // The repository is read while holding the data lock; it is released even on failure.
        dataLocker.log("DataLocker, before lock", "DataStore")
        // A null from get() yields Result.Empty; that check runs after the finally block, so the
        // early return happens with the lock already released.
        val entity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val stored = editReviewRepository.get()
            dataLocker.log("DataLocker, after block", "DataStore")
            stored
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        } ?: return Result.Empty

        // Example: ExecutorScoring fills politeness, punctuality and adequacy and leaves quality
        // and price null; CreatorScoring does the reverse. Photos without a serverId are dropped,
        // and each remaining one becomes Media(serverId, 0, false, null).
        return Result.Success(
            politenessScore = when (val scoring = entity.scoring) {
                is EditReviewEntity.Scoring.CreatorScoring -> scoring.politenessScore
                is EditReviewEntity.Scoring.ExecutorScoring -> scoring.politenessScore
            },
            punctualityScore = (entity.scoring as? EditReviewEntity.Scoring.ExecutorScoring)
                ?.punctualityScore,
            adequacyScore = (entity.scoring as? EditReviewEntity.Scoring.ExecutorScoring)
                ?.adequacyScore,
            qualityScore = (entity.scoring as? EditReviewEntity.Scoring.CreatorScoring)
                ?.qualityScore,
            priceScore = (entity.scoring as? EditReviewEntity.Scoring.CreatorScoring)
                ?.priceScore,
            feedback = when (val feedback = entity.feedback) {
                is EditReviewEntity.Feedback.CreatorFeedback -> feedback.feedback
                is EditReviewEntity.Feedback.ExecutorFeedback -> feedback.feedback
            },
            media = entity.photo.photos.mapNotNull { photo ->
                photo.serverId?.let { EditReviewResult.Media(it, 0, false, null) }
            }
        )
    }

    /**
     * Empty means get() returned null; Success carries the flattened fields.
     */
    sealed class Result {
        data object Empty : Result()

        /**
         * Role-specific scores are nullable because the other role's scoring leaves them null;
         * feedback is always set.
         */
        data class Success(
            val politenessScore: Int?,
            val punctualityScore: Int?,
            val adequacyScore: Int?,
            val qualityScore: Int?,
            val priceScore: Int?,
            val feedback: String,
            val media: List<EditReviewResult.Media>
        ) : Result()
    }
}
