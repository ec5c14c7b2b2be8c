/*
 * Fetches one review of a task from the review service, saves it to the edit-review repository
 * while holding the DataLocker, and returns its scoring and acceptance mapped to plain enums. A
 * fetch error returns Result.Error at once, so nothing is locked or saved in that case. The lock
 * covers only the save, and the mapping runs after it is released.
 */
package com.zalmefen.ralvoNiaImpl.interactors

import app.review.EditReviewEntity
import app.review.EditReviewRepository
import app.review.ReviewService
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ralvoNiaImpl.youdoType.YoudoTaskAcceptance
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class InitEditReview(
        private val editReviewGateway: ReviewService,
        private val editReviewRepository: EditReviewRepository,
        private val dataLocker: DataLocker
) {

    suspend fun execute(taskId: Long, reviewId: Long): Result {

        val newReview = when (val res = editReviewGateway.fetchReview(taskId, reviewId)) {
            is ReviewService.FetchResult.Success -> res.entity
            is ReviewService.FetchResult.Error -> return Result.Error(res.networkError)
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The finally block unlocks even when save throws, so the exception reaches the caller
        // without leaving the lock held.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            editReviewRepository.save(newReview)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // These `when` expressions have no else branch, so each new Scoring or Acceptance subtype
        // must get its own case here. For example, CreatorScoring becomes CREATOR.
        val scoring = when (newReview.scoring) {
            is EditReviewEntity.Scoring.CreatorScoring -> Scoring.CREATOR
            is EditReviewEntity.Scoring.ExecutorScoring -> Scoring.EXECUTOR
        }

        val acceptance = when (newReview.acceptance) {
            is EditReviewEntity.Acceptance.Accepted -> YoudoTaskAcceptance.ACCEPTED
            is EditReviewEntity.Acceptance.Declined -> YoudoTaskAcceptance.DECLINED
        }

        return Result.Success(scoring, acceptance)
    }

    /**
     * Success carries only the mapped enums, not the fetched entity. Error passes on the service's
     * NetworkError unchanged.
     */
    sealed class Result {

        data class Success(
                val scoring: Scoring,
                val acceptance: YoudoTaskAcceptance
        ) : Result()

        data class Error(
                val networkError: NetworkError
        ) : Result()
    }

    enum class Scoring {
        EXECUTOR,
        CREATOR
    }
}
