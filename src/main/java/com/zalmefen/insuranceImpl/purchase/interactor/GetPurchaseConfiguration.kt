/*
 * Reads the stored purchase entity between lock and unlock calls on DataLocker, the same pair
 * InitPurchase wraps around its save to the repository. Each step around the lock is logged, and
 * the result is wrapped in Value.
 */
package com.zalmefen.insuranceImpl.purchase.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import purchase.PurchaseEntity
import purchase.PurchaseRepository

class GetPurchaseConfiguration(
    private val dataLocker: DataLocker,
    private val repository: PurchaseRepository
) {

    suspend fun execute(): Value {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or reading fails.
        val entity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val loaded = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            loaded
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Value(entity)
    }

    /**
     * Carries whatever repository.get returned, null included.
     */
    data class Value(val entity: PurchaseEntity?)

}
