/*
 * Syncs the stored insurance block with the user's saved insurance choice. It reads the block
 * while holding the data lock. Then, after the lock is released, it calls the selection change
 * only when the saved choice differs from the block's flag.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import blocks.BlockRepository
import preferences.UserPreferences

class CheckAndUpdateInsuranceSelection(
    private val insuranceSelection: ChangeInsuranceSelection,
    private val repository: BlockRepository,
    private val dataLocker: DataLocker,
    private val userPreference: UserPreferences
) {

    suspend fun execute() {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val blockData = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val data = repository.get()?.insuranceBlock
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            // Always released, also when locking or reading fails
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // With no block read there is nothing to sync, so the method ends here.
        blockData ?: return

        val selected = userPreference.insuranceSelected ?: return
        // A matching flag, for example true on both sides, needs no change.
        if (blockData.isSelected == selected) return
        insuranceSelection.execute(selected, blockData.insurance.id)
    }

}
