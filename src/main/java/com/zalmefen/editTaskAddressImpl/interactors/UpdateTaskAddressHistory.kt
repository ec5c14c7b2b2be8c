/*
 * Fetches recent addresses from the network and, on success, saves them as the cached address
 * history while holding the data lock. A network error is returned at once, before the lock is
 * taken, and the cache is left untouched.
 */
package com.zalmefen.editTaskAddressImpl.interactors

import app.address.cache.AddressHistoryCache
import addressdata.AddressHistory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.geo.GetRecentAddresses
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

class UpdateTaskAddressHistory(
    private val locker: DataLocker,
    private val repository: AddressHistoryCache,
    private val recentAddresses: GetRecentAddresses
) {
    /**
     * Success carries no data because the addresses go into the cache, not back to the caller.
     */
    sealed class ExecuteResult {
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data object Success : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        val addresses = when (val result = recentAddresses.execute()) {
            is GetRecentAddresses.Result.Error -> return ExecuteResult.Error(result.networkError)
            is GetRecentAddresses.Result.Success -> result.addresses
        }
        AppLogger.debug(
            caller = locker,
            message = "DataLocker, before lock",
            tag = "DataStore"
        )
        // Taken only after the fetch, so the lock is never held during the network call.
        locker.lock()
        try {
            AppLogger.debug(
                caller = locker,
                message = "DataLocker, before block",
                tag = "DataStore"
            )
            // A null locality is stored as an empty string, so an address with no locality still
            // gets an entry.
            repository.save(
                AddressHistory(
                    entries = addresses.map { address ->
                        AddressHistory.AddressHistoryEntry(
                            name = address.name,
                            latitude = address.latitude,
                            longitude = address.longitude,
                            locality = address.locality.orEmpty()
                        )
                    }
                )
            )
            AppLogger.debug(
                caller = locker,
                message = "DataLocker, after block",
                tag = "DataStore"
            )
        } finally {
            AppLogger.debug(
                caller = locker,
                message = "DataLocker, before unlock",
                tag = "DataStore"
            )
            // In finally, so a throwing save still releases the lock; the exception then
            // propagates instead of returning Success.
            locker.unlock()
            AppLogger.debug(
                caller = locker,
                message = "DataLocker, after unlock",
                tag = "DataStore"
            )
        }
        return ExecuteResult.Success
    }
}
