/*
 * Decides whether the stored suggest placeholders are more than a day old and, if so, fetches new
 * ones and stores them with a fresh timestamp. The repository is read and written only between
 * dataLocker.lock() and unlock(). Each of these sits in try/finally, so the lock is released even
 * when the repository call throws. When testPreference.isLoggedIn is true, the age check is
 * skipped and fetched results are returned without being saved.
 */
package com.zalmefen.createTask.suggestPlaceholders.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import errors2.NetworkError
import app.prefs.StringSettings
import app.suggests.SuggestPlaceholdersEntity
import app.suggests.SuggestPlaceholdersFetcher
import app.suggests.SuggestPlaceholdersFetcher.SuggestPlaceholdersResult
import app.suggests.SuggestPlaceholdersRepository
import java.util.concurrent.TimeUnit

class LoadAndUpdateSuggestPlaceholders(
    private val dataLocker: DataLocker,
    private val repository: SuggestPlaceholdersRepository,
    private val gateway: SuggestPlaceholdersFetcher,
    private val testPreference: StringSettings
) {
    /**
     * Each call to execute ends in exactly one of these; CacheNotExpired carries no list, and the
     * stored one stays in the repository.
     */
    sealed class LoadResult {
        data class Success(val suggestPlaceholders: List<String>) : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
        data object CacheNotExpired : LoadResult()
    }

    suspend fun execute(): LoadResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val lastUpdateTimestamp = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            (repository.get()?.lastUpdateTimestamp ?: 0L).also {
                dataLocker.log("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val diffBetweenLastUpload = System.currentTimeMillis() - lastUpdateTimestamp

        // Update data once in a day
        if (diffBetweenLastUpload <= TimeUnit.DAYS.toMillis(1) && !testPreference.isLoggedIn) {
            return LoadResult.CacheNotExpired
        }
        // Try load
        return when (val result = gateway.fetch()) {
            is SuggestPlaceholdersResult.SuggestPlaceholdersSuccess -> {
                // Nothing is saved to storage in this mode
                if (testPreference.isLoggedIn) {
                    return LoadResult.Success(result.suggestPlaceholders)
                } else {
                    dataLocker.log("DataLocker, before lock", "DataStore")
                    try {
                        dataLocker.lock()
                        dataLocker.log("DataLocker, before block", "DataStore")
                        repository.save(
                            SuggestPlaceholdersEntity(
                                suggests = result.suggestPlaceholders,
                                lastUpdateTimestamp = System.currentTimeMillis()
                            )
                        )
                        dataLocker.log("DataLocker, after block", "DataStore")
                    } finally {
                        dataLocker.log("DataLocker, before unlock", "DataStore")
                        dataLocker.unlock()
                        dataLocker.log("DataLocker, after unlock", "DataStore")
                    }
                    return LoadResult.Success(result.suggestPlaceholders)
                }
            }
            is SuggestPlaceholdersResult.SuggestPlaceholdersError -> {
                // Nothing is written on failure, so the old timestamp stays past one day and the
                // next call fetches again.
                LoadResult.Error(result.networkError)
            }
        }
    }
}
