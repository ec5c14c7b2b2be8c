/*
 * Loads the stored edit review and maps it to the state of the declined-scoring page for a
 * creator. The state holds the three creator scores and the scoring intent flag, or is Empty when
 * no review is stored. Repository access happens while the data locker is held.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class ScoringDeclinedForCreatorReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository
) : BaseReducer<ScoringDeclinedForCreatorReducer.State>() {

    sealed class State {
        data object Empty : State()
        data class Success(
            val qualityScore: Int,
            val politenessScore: Int,
            val priceScore: Int,
            val hasScoringIntent: Boolean
        ) : State()
    }

    override suspend fun reduceState(): State {
        // Repository access is guarded by the data locker; it is released even if loading fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // lock() sits inside the try, so the finally block unlocks even when get throws. The
        // result is null when the repository holds no review.
        val result: EditReviewEntity? = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            editReviewRepository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        if (result != null) {
            // Both casts assume that a stored review carries creator scoring and a declined
            // acceptance. Any other subtype makes the cast throw.
            val scoring = result.scoring as EditReviewEntity.Scoring.CreatorScoring
            val declinedInfo = (result.acceptance as EditReviewEntity.Acceptance.Declined)
            return State.Success(
                scoring.qualityScore,
                scoring.politenessScore,
                scoring.priceScore,
                declinedInfo.hasScoringIntent
            )
        }
        return State.Empty
    }
}
