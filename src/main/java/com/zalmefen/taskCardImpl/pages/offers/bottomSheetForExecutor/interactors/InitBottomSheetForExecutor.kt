/*
 * Resets the executor bottom sheet's stored state within one lock acquisition. It clears the main
 * repository and saves an animation entity with both flags set to false.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger.log
import app.fenveto.BottomSheetForExecutorAnimationEntity
import executor.bottomsheet.BottomSheetAnimationRepository
import executor.bottomsheet.BottomSheetRepository

class InitBottomSheetForExecutor(
    private val dataLocker: DataLocker,
    private val repository: BottomSheetRepository,
    private val animationRepository: BottomSheetAnimationRepository
) {

    suspend fun execute() {
        // Reset stored state under the lock; every step is logged.
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // Clear and save share one lock hold, so a reader that also takes the lock, as
            // GetBottomSheetForExecutor does, sees the state before both steps or after both.
            repository.clear()
            animationRepository.save(
                BottomSheetForExecutorAnimationEntity(
                    showAddOfferSuccess = false,
                    showRulesForSecurity = false
                )
            )
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally, so the lock is released even if clear or save throws.
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
