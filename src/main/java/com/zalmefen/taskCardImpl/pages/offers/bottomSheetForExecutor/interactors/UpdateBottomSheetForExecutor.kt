/*
 * Changes single flags of the bottom-sheet animation state, each under the same DataLocker that
 * the bottom-sheet load holds while saving. Each setter takes the lock, then asks the repository
 * to update with a block that sets only one field. It unlocks in finally, so a failing update
 * still releases the lock.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors

import executor.bottomsheet.BottomSheetAnimationRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class UpdateBottomSheetForExecutor (
  private val dataLocker: DataLocker,
  private val repository: BottomSheetAnimationRepository
) {
  suspend fun setShowAddOfferSuccess(showAddOfferSuccess: Boolean) {
    // Update under the data lock; every step is logged with the DataStore tag
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      // The lambda's receiver is the object the repository passes in, and only showAddOfferSuccess
      // is assigned on it.
      repository.update {
        this.showAddOfferSuccess = showAddOfferSuccess
      }
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
  suspend fun setShowRulesForSecurity(showRulesForSecurity: Boolean) {
    // Update under the data lock; every step is logged with the DataStore tag
    logDebug(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      logDebug(dataLocker, "DataLocker, before block", "DataStore")
      // Only showRulesForSecurity is assigned, so the success flag set by the other method is not
      // touched here.
      repository.update {
        this.showRulesForSecurity = showRulesForSecurity
      }
      logDebug(dataLocker, "DataLocker, after block", "DataStore")
    } finally {
      logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
    }
  }
}
