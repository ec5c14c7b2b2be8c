/*
 * Decides whether to run the app version check by reading a stored timestamp under the DataLocker
 * lock and comparing it with the current time. When more than seven days have passed, it saves a
 * new timestamp under the lock and then calls CheckAppVersion. The lock is taken separately for
 * the read and for the write, and finally unlocks it even if the repository throws.
 */
package com.zalmefen.needupdate.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.appversion.CheckAppVersion
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import cache.update.UpdateCacheRepository
import cache.model.CacheEntry
import java.util.concurrent.TimeUnit

class CheckAppVersionIfNeeded(
    private val dataLocker: DataLocker,
    private val repository: UpdateCacheRepository,
    private val checkAppVersion: CheckAppVersion
) {
    // Asks the server about the app version at most once every seven days.
    suspend fun execute(): ExecuteResult {

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val cached = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entry = repository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entry
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val currentTimeMillis = System.currentTimeMillis()
        // With no cached entry the timestamp counts as 0, so the elapsed time equals the current
        // epoch time, far beyond seven days, and the check runs.
        val elapsedTimeMillis = currentTimeMillis - (cached?.timestamp ?: 0L)
        val sevenDaysMillis = TimeUnit.DAYS.toMillis(7)
        // The comparison is strict, so an entry exactly 604,800,000 ms (seven days) old still
        // counts as fresh.
        val hasExpired = elapsedTimeMillis > sevenDaysMillis

        if (! hasExpired) return ExecuteResult.CacheNotExpired

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The new timestamp is saved before the network call, so an Error result also starts a
            // new seven-day wait.
            val entry = CacheEntry(timestamp = System.currentTimeMillis())
            repository.save(entry)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return when (val result = checkAppVersion.execute()) {
            is CheckAppVersion.Result2.Error ->
                ExecuteResult.Error(networkError = result.networkError)
            is CheckAppVersion.Result2.Success -> ExecuteResult.Success
        }
    }

    /**
     * CacheNotExpired means no request was made, and Error carries the NetworkError returned by
     * CheckAppVersion.
     */
    sealed class ExecuteResult {
        data object CacheNotExpired : ExecuteResult()
        data object Success : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }

    companion object
}
