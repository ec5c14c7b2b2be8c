/*
 * Reads the executor bottom sheet state in two separately locked steps and merges them into one
 * Result. The main entity is read first; if it is null, execute returns Empty and never reads the
 * animation repository. The animation entity is then read under a second lock acquisition, and its
 * two flags fall back to false when it is null. Each lock is released in a finally block, so a
 * throwing read still unlocks.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.OfferState
import com.zalmefen.utils.log
import executor.bottomsheet.BottomSheetAnimationRepository
import executor.bottomsheet.BottomSheetRepository

class GetBottomSheetForExecutor(
    private val dataLocker: DataLocker,
    private val repository: BottomSheetRepository,
    private val animationRepository: BottomSheetAnimationRepository
) {

    sealed class Result {

        data object Empty : Result()
        data class Success(
            val isBonusesFeatureEnabled: Boolean,
            val cardEntity: TaskEntity,
            val offerState: OfferState,
            val hasSimilarTasks: Boolean,
            val showAddOfferSuccess: Boolean,
            val showRulesForSecurity: Boolean
        ): Result()
    }

    suspend fun execute(): Result {
        // Each repository read runs under the lock; every step is logged.
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val bottomSheetForExecutorEntity = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside try still runs the finally block, so the lock is
            // released before the caller gets Empty.
            val entity = repository.get() ?: return Result.Empty
            log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released between the two reads, so the pair is not read atomically: another
        // lock holder may change stored state in between.
        val bottomSheetForExecutorAnimationEntity = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = animationRepository.get()
            log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result.Success(
            isBonusesFeatureEnabled = bottomSheetForExecutorEntity.isBonusesFeatureEnabled,
            cardEntity = bottomSheetForExecutorEntity.cardEntity,
            offerState = bottomSheetForExecutorEntity.offerState,
            hasSimilarTasks = bottomSheetForExecutorEntity.hasSimilarTasks,
            showAddOfferSuccess = bottomSheetForExecutorAnimationEntity?.showAddOfferSuccess ?: false,
            showRulesForSecurity = bottomSheetForExecutorAnimationEntity?.showRulesForSecurity ?: false
        )
    }
}
