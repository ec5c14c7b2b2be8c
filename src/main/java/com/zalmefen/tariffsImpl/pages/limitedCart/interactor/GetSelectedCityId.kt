/*
 * Returns the city id of the stored limited price list, read while holding the data lock. If the
 * price list or its city id is null, the call throws NullPointerException instead of returning.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.LimitedPriceListRepository

class GetSelectedCityId(
    private val dataLocker: DataLocker,
    private val limitedPackagePriceListRepository: LimitedPriceListRepository
) {

    suspend operator fun invoke(): Long {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Both the price list and its cityId must be non-null here, or NullPointerException is
            // thrown.
            val cityId = limitedPackagePriceListRepository.get()!!.cityId!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            // This id is the try expression's value, and the finally block does not change what is
            // returned.
            cityId
        } finally {
            // The lock is released even when locking or the block itself failed
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
