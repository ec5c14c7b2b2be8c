/*
 * Decides whether SBR applies to the stored task price. It reads the price under the data locker,
 * then checks the flags after the lock is released. Without a stored price it returns false.
 */
package com.zalmefen.editTaskImpl.pages.price.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import taskPriceData.TaskPriceDataSource

class IsSbrEnabledForTaskPrice(
    private val locker: DataLocker,
    private val repository: TaskPriceDataSource
) {
    suspend fun execute(): Boolean {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // No stored price: the lock is still released before returning
            val result = repository.get() ?: return false
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // This is the larger of the budget's two bounds, with a missing bound counted as 0; for
        // example, min 500 and max null give 500.
        val maxPrice = maxOf(
            data.selectedBudget?.minPrice ?: 0,
            data.selectedBudget?.maxPrice ?: 0
        )
        return data.isSbrAllowed && !data.isSbrBlocked &&
            if (data.hasPrecisePrice) {
                data.isSbr
            } else {
                // Without a precise price, a missing budget passes; otherwise the budget's larger
                // bound must be strictly below priceLimit.
                data.selectedBudget == null || maxPrice < data.priceLimit
            }
    }
}
