/*
 * Returns price ranges from a stored cache for users who are not logged in while that cache is
 * under ten minutes old, and otherwise loads them from the gateway. Each call runs under one
 * mutex, and each repository read or write sits between dataLocker.lock and unlock. A successful
 * load is saved back only for users who are not logged in. Errors pass through and leave the cache
 * as it is.
 */
package com.zalmefen.priceRange.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.pricing.ranges.PriceRangeCache
import app.prefs.StringSettings
import ranges.RangesLoader
import ranges.RangesRepository
import java.util.concurrent.TimeUnit

/**
 * Реализация PriceRangeInteractor.
 */
class GetPriceRangesImpl(
    private val dataLocker: DataLocker,
    private val repository: RangesRepository,
    private val gateway: RangesLoader,
    private val testPreference: StringSettings,
) : PriceRangeInteractor {

    /** Таймаут кеша диапазонов цен */
    private val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(10)

    override suspend fun fetchPriceRanges(): PriceRangeInteractor.PriceRangeResult {
        // The whole read, check, load and save sequence runs under the lock, so concurrent calls
        // cannot interleave these steps.
        mutex.withLock {
            // Получаем PriceRangeCache с хранилища
            AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
            // The finally block makes unlock run even when repository.get throws, and the
            // exception then leaves this method.
            val cachedRanges = try {
                dataLocker.lock()
                AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                val cache = repository.get()
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                cache
            } finally {
                AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
            }

            // Если пользователь не авторизован, и в хранилище есть диапазоны, которые не устарели,
            // те возвращаем причаченные диапазоны, не делая запрос на сервер
            if (
                !testPreference.isLoggedIn
                && cachedRanges != null
                && System.currentTimeMillis() < (cachedRanges.rangesCacheTimestamp + cacheTimeoutMillis)
            ) {
                // For a cache timestamp T, the cache is used until T + 600000 ms. At exactly that
                // instant the strict comparison fails and a load follows.
                return PriceRangeInteractor.PriceRangeResult.Success(cachedRanges.ranges)
            }

            // Маппим LoadResult на PriceRangeResult и возвращаем его
            return when (val result = gateway.load()) {
                is RangesLoader.LoadResult.Error -> {
                    PriceRangeInteractor.PriceRangeResult.Error(result.networkError)
                }
                is RangesLoader.LoadResult.Success -> {
                    // Если пользователь не авторизован, то сохраняем полученные с сервера диапазоны
                    if (!testPreference.isLoggedIn) {
                        // Login state is read again here, so any change since the cache check
                        // decides whether the save happens.
                        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                        try {
                            dataLocker.lock()
                            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                            // The timestamp is taken after the response arrives, so the ten-minute
                            // window starts at save time.
                            repository.save(
                                PriceRangeCache(
                                    ranges = result.ranges,
                                    rangesCacheTimestamp = System.currentTimeMillis()
                                )
                            )
                            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                        } finally {
                            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                        }
                    }
                    // The loaded ranges are returned whether or not they were saved.
                    PriceRangeInteractor.PriceRangeResult.Success(result.ranges)
                }
            }
        }
    }

    companion object {
        /**
         * Because it lives in the companion object, this one Mutex is shared by every
         * GetPriceRangesImpl instance.
         */
        private val mutex = Mutex()
    }
}
