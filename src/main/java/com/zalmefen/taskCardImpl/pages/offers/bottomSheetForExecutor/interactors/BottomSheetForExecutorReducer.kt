/*
 * Builds the executor's bottom-sheet state from two repository reads, each done while holding the
 * shared DataLocker. The main entity is read first and, when it is missing, the result is Empty
 * and the animation read never happens. Otherwise the animation flags are read in a second,
 * separate lock section and merged into Success, with both flags false when no animation entity
 * exists.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.types.OfferState
import com.zalmefen.utils.AppLogger
import executor.bottomsheet.BottomSheetAnimationRepository
import executor.bottomsheet.BottomSheetRepository

class BottomSheetForExecutorReducer(
    private val locker: DataLocker,
    private val repository: BottomSheetRepository,
    private val animationRepository: BottomSheetAnimationRepository
) : BaseReducer<BottomSheetForExecutorReducer.State>() {

    /**
     * Empty means the main repository had no entity; Success copies four fields from it and two
     * from the animation entity.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val cardEntity: TaskEntity,
            val hasSimilarTasks: Boolean,
            val isBonusesFeatureEnabled: Boolean,
            val offerState: OfferState,
            val showAddOfferSuccess: Boolean,
            val showRulesForSecurity: Boolean
        ) : State()
    }

    /**
     * The two reads use separate lock and unlock pairs, so the locker is released between them
     * rather than held across both reads.
     */
    override suspend fun reduceState(): State {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Without data the lock is released and Empty is returned
            val result = repository.get() ?: return State.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val animationEntity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // This result may be null; the Success builder below handles that case.
            val result = animationRepository.get()
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        return State.Success(
            cardEntity = entity.cardEntity,
            hasSimilarTasks = entity.hasSimilarTasks,
            isBonusesFeatureEnabled = entity.isBonusesFeatureEnabled,
            offerState = entity.offerState,
            showAddOfferSuccess = animationEntity?.showAddOfferSuccess ?: false,
            showRulesForSecurity = animationEntity?.showRulesForSecurity ?: false
        )
    }
}
