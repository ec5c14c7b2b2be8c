/*
 * Sends the cached OGRN to the server and records the outcome. The cached value is read under the
 * DataLocker lock, then passed to SaveOgrn once the lock is released. On failure, the same OGRN
 * and a localized error message are written back to the cache under the lock. On success, the
 * current profile is reloaded and the cache is left as it was.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveOgrn
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import errors2.NetworkErrorMapper
import app.registration.ogrn.InputOgrnEntity
import app.cache.OgrnInputCacheRepository
import profile.ReloadCurrentProfile
import app.resources.ResourceProvider

class UploadInputOgrn(
    private val dataLocker: DataLocker,
    private val repository: OgrnInputCacheRepository,
    private val saveOgrn: SaveOgrn,
    private val reloadCurrentProfile: ReloadCurrentProfile,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Callers get this local result type rather than SaveOgrn's own result.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Read the cached OGRN while holding the data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The finally block releases the lock however the block exits, including when
        // repository.get throws.
        val ogrn = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A missing cache entry or a null ogrn becomes an empty string, which is still sent to
            // SaveOgrn.
            val cachedOgrn = repository.get()?.ogrn.orEmpty()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            cachedOgrn
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // The lock is already released here, so it is not held during the network call.
        when (val result = saveOgrn.execute(ogrn)) {
            is SaveOgrn.Result.Error -> {
                // Store the OGRN together with the mapped error message while holding the data lock
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Replaces the cached entry, keeping the submitted OGRN beside the mapped
                    // error text.
                    val entity = InputOgrnEntity(
                        ogrn = ogrn,
                        errorText = NetworkErrorMapper.map(
                            error = result.networkError,
                            resourceProvider = resourcesManager
                        )
                    )
                    repository.save(entity)
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                // Callers receive the raw NetworkError, not the mapped text stored in the cache.
                return Result.Error(result.networkError)
            }
            is SaveOgrn.Result.Success -> {
                // The profile reload finishes before Success is returned, and its result is not
                // checked.
                reloadCurrentProfile.execute()
                return Result.Success
            }
        }
    }
}
