/*
 * Returns the stored block's insurance only when the block marks it as selected. It reads the
 * block while holding the data lock and releases the lock in the finally step.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import blocks.BlockRepository
import insurance.InsuranceInfo

class GetSelectedInsurance(
    private val dataLocker: DataLocker,
    private val repository: BlockRepository
) {

    suspend fun execute(): InsuranceInfo? {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Yields null for a missing block, a missing insurance or an unselected block;
            // return@run leaves only this block, so the logging after it still runs.
            val selectedInsurance = run {
                val response = repository.get()
                val blockData = response.insuranceBlock ?: return@run null
                val insurance = blockData.insurance ?: return@run null
                if (!response.insuranceBlock.isSelected) return@run null
                return@run insurance
            }
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // The finally step unlocks before this value reaches the caller.
            return selectedInsurance
        } finally {
            // Always released, also when locking or reading fails
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
