/*
 * Builds the scoring page state from the stored edit review. It reads the review from the
 * repository while holding the data lock and maps the review's executor scoring to three scores.
 * When nothing is stored, the result is Empty.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class ScoringAcceptedForExecutorReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) : BaseReducer<ScoringAcceptedForExecutorReducer.State>() {

    sealed class State {
        data object Empty : State()

        data class Success(
            val politenessScore: Int,
            val punctualityScore: Int,
            val adequacyScore: Int
        ) : State()
    }

    override suspend fun reduceState(): State {
        val locker = dataLocker
        // Each step around the lock is logged under the DataStore tag.
        locker.debugLog("DataLocker, before lock", "DataStore")
        // The review is read under the data lock, which is released on every path.
        val editReview = try {
            locker.lock()
            locker.debugLog("DataLocker, before block", "DataStore")
            // If get throws, the finally block still unlocks and the exception then passes to the
            // caller of reduceState.
            val result = editReviewRepository.get()
            locker.debugLog("DataLocker, after block", "DataStore")
            result
        } finally {
            locker.debugLog("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debugLog("DataLocker, after unlock", "DataStore")
        }
        // A null review gives State.Empty, and for example a stored review with scores 5, 4 and 3
        // gives Success(5, 4, 3).
        return editReview?.let {
            // The cast throws ClassCastException when the stored scoring is not ExecutorScoring,
            // so this reducer assumes the review holds executor scoring.
            val scoring = it.scoring as EditReviewEntity.Scoring.ExecutorScoring
            State.Success(
                scoring.politenessScore,
                scoring.punctualityScore,
                scoring.adequacyScore
            )
        } ?: State.Empty
    }
}
