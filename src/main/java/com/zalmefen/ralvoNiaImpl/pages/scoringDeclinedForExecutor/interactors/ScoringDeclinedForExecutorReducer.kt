/*
 * Produces the scoring page's state from the stored edit-review entity. The repository is read
 * while DataLocker is held, so the read does not overlap other lock holders. A missing entity
 * gives Empty. Otherwise the three executor scores and the scoring intent are copied into Success.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class ScoringDeclinedForExecutorReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository,
) : BaseReducer<ScoringDeclinedForExecutorReducer.State>() {

    sealed class State {
        data object Empty : State()
        data class Success(
            val politenessScore: Int,
            val punctualityScore: Int,
            val adequacyScore: Int,
            val hasScoringIntent: Boolean,
        ) : State()
    }

    /**
     * The lock is taken inside the try, so if lock() itself throws, unlock() still runs in the
     * finally block.
     */
    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released on every path, including a failed lock or load.
        val entity = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val result = editReviewRepository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // A null result from the repository maps to Empty rather than an error.
        return when (entity) {
            null -> {
                State.Empty
            }
            else -> {
                // These casts throw ClassCastException when the entity holds any other scoring or
                // acceptance variant, so this reducer expects executor scoring together with a
                // declined acceptance.
                val scoring = entity.scoring as EditReviewEntity.Scoring.ExecutorScoring
                val acceptance = entity.acceptance as EditReviewEntity.Acceptance.Declined
                val politenessScore = scoring.politenessScore
                val punctualityScore = scoring.punctualityScore
                val adequacyScore = scoring.adequacyScore
                val hasScoringIntent = acceptance.hasScoringIntent
                // For example, scores 4, 5 and 3 with hasScoringIntent true give Success(4, 5, 3,
                // true). These values pass to the presenter unchanged.
                State.Success(
                    politenessScore = politenessScore,
                    punctualityScore = punctualityScore,
                    adequacyScore = adequacyScore,
                    hasScoringIntent = hasScoringIntent
                )
            }
        }
    }
}
