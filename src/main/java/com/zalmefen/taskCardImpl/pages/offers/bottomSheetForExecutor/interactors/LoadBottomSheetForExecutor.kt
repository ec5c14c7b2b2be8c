/*
 * Builds the executor bottom-sheet entity from the current task card state and saves it while
 * holding the shared DataLocker. It reads the card once from CardStateSource, then combines the
 * coupon feature flag, the offer state resolved from the card and whether any similar tasks exist.
 * When the card state is Empty, nothing is built, locked or saved.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import app.fenveto.BottomSheetForExecutorEntity
import executor.bottomsheet.BottomSheetRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import app.taskcard.state.CardStateSource

class LoadBottomSheetForExecutor(
  private val dataLocker: DataLocker,
  private val repository: BottomSheetRepository,
  private val getTaskCardInfo: CardStateSource,
  private val featuringManager: FeaturingManager,
  private val mapOfferStateForTaskEntityBottomSheetForExecutor: OfferStateResolver
) {

  suspend fun execute() {
    when (val taskCardState = getTaskCardInfo.load()) {
      is CardStateSource.LoadState.Empty -> return
      is CardStateSource.LoadState.Success -> {
        val cardEntity: TaskEntity = taskCardState.cardEntity
        // True only when the similar-task list has at least one item, so an empty list gives
        // false.
        val isSimilarTasks = taskCardState.similarTasks.isNotEmpty()
        val bonusesEnabled = featuringManager.isFeatureEnabled(FeatureType.COUPONS_FOR_PAYING)
        // Resolved from the same card entity that is stored in cardEntity above.
        val offerState = mapOfferStateForTaskEntityBottomSheetForExecutor.resolveOfferState(taskCardState.cardEntity)

        // The positional arguments must stay in this order: bonuses flag, card, offer state, then
        // the similar-tasks flag.
        val entity = BottomSheetForExecutorEntity(
          bonusesEnabled,
          cardEntity,
          offerState,
          isSimilarTasks
        )
        // Save under the data lock; every step is logged with the DataStore tag
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // lock() is called inside try, so the finally block calls unlock() even if save or lock
        // itself throws, and the lock is never left held.
        try {
          dataLocker.lock()
          logDebug(dataLocker, "DataLocker, before block", "DataStore")
          repository.save(entity)
          logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
          logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
          dataLocker.unlock()
          logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
      }
    }
  }
}
