/*
 * Loads the review being edited while holding the data lock and turns it into the state for the
 * creator scoring screen. The state is Empty when no review is stored, otherwise Success with its
 * quality, politeness and price scores. The log calls trace lock, read and unlock in that order.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class ScoringAcceptedForCreatorReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) : BaseReducer<ScoringAcceptedForCreatorReducer.ScoringAcceptedState>() {

    sealed class ScoringAcceptedState {
        data object Empty : ScoringAcceptedState()
        data class Success(val qualityScore: Int, val politenessScore: Int, val priceScore: Int) :
            ScoringAcceptedState()
    }

    override suspend fun reduceState(): ScoringAcceptedState {
        // The review is read while the data lock is held; the lock is released on every path.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // entity takes the value of the try block's last expression, so the repository result is
        // used only after unlock has run in finally.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = editReviewRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        if (entity == null) return ScoringAcceptedState.Empty
        // The cast is unchecked: a review whose scoring is of any other Scoring type throws
        // ClassCastException here instead of yielding Empty.
        val scoring: EditReviewEntity.Scoring.CreatorScoring =
            entity.scoring as EditReviewEntity.Scoring.CreatorScoring
        return ScoringAcceptedState.Success(
            scoring.qualityScore,
            scoring.politenessScore,
            scoring.priceScore
        )
    }
}
