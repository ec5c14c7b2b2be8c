/*
 * Reads the city id from the cached unlimited price list between DataLocker lock and unlock,
 * returning it after the finally block releases the lock.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.UnlimitedPriceListRepository

public class GetSelectedCityId(
    private val locker: DataLocker,
    private val repository: UnlimitedPriceListRepository
) {
    public suspend operator fun invoke(): Long? {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // A missing cache throws NullPointerException rather than returning null, so null
            // comes back only when the cached cityId itself is null.
            val cached = repository.get()!!
            val cityId = cached.cityId
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            // Returning from inside try still runs finally, so the lock is released after the id
            // is read.
            return cityId
        } finally {
            // The lock is released whether the block succeeds or fails
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
