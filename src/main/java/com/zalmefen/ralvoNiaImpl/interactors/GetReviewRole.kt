/*
 * Reads the stored edit review through DataLocker and reports its role, judged only by the scoring
 * variant: ExecutorScoring gives EXECUTOR and CreatorScoring gives CREATOR. A missing entity gives
 * Empty.
 */
package com.zalmefen.ralvoNiaImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class GetReviewRole(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository,
) {
    suspend fun execute(): Result {
        // The repository is read while holding the data lock; it is released even on failure.
        dataLocker.log("DataLocker, before lock", "DataStore")
        // A null from get() returns Result.Empty only after the finally block has unlocked.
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

        // The when has no else branch, so it must cover every Scoring variant, and a new variant
        // needs a branch here.
        return Result.Success(
            role = when (entity.scoring) {
                is EditReviewEntity.Scoring.ExecutorScoring -> Role.EXECUTOR
                is EditReviewEntity.Scoring.CreatorScoring -> Role.CREATOR
            }
        )
    }

    sealed class Result {
        data object Empty : Result()

        data class Success(
            val role: Role
        ) : Result()
    }

    enum class Role {
        EXECUTOR,
        CREATOR
    }
}
