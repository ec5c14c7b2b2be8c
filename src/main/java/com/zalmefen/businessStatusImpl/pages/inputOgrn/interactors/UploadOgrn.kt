/*
 * Uploads the OGRN held in the input cache and reports the outcome as an UploadResult. The cached
 * value is read while dataLocker is held, and then sent through saveOgrn after the lock has been
 * released. On an error, the same OGRN is written back to the cache under the lock again, together
 * with text mapped from the network error. On success, the current profile is reloaded.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveOgrn
import com.zalmefen.utils.DataLockLogger
import app.cache.OgrnInputCacheRepository as OgrnRepository
import app.registration.ogrn.InputOgrnEntity as Ogrn
import app.resources.ResourceProvider as ResourcesManager
import errors2.NetworkError
import errors2.NetworkErrorMapper
import profile.ReloadCurrentProfile

class UploadOgrn(
    private val dataLocker: DataLocker,
    private val ogrnRepository: OgrnRepository,
    private val saveOgrn: SaveOgrn,
    private val reloadCurrentProfile: ReloadCurrentProfile,
    private val resourcesManager: ResourcesManager
) {

    /**
     * The lock covers only the cache read and write, so the network call and the profile reload
     * run without holding it.
     */
    suspend operator fun invoke(): UploadResult {
        var ogrn = ""
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // Locking happens inside the try, so the locker is released even if locking fails
        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing cache entry or a null ogrn becomes an empty string, which is still sent.
            ogrn = ogrnRepository.get()?.ogrn.orEmpty()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return when (val result = saveOgrn.execute(ogrn)) {
            is SaveOgrn.Result.Error -> {
                DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // Stores the OGRN that was sent alongside a readable message built by
                    // NetworkErrorMapper from resourcesManager.
                    ogrnRepository.save(
                        Ogrn(
                            ogrn = ogrn,
                            errorText = NetworkErrorMapper.map(
                                error = result.networkError,
                                resourceProvider = resourcesManager
                            )
                        )
                    )
                    DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                // The caller still receives the raw NetworkError even though the mapped text went
                // to the cache.
                UploadResult.Error(networkError = result.networkError)
            }
            is SaveOgrn.Result.Success -> {
                // Success is returned only after this reload call finishes, and the cache entry is
                // left as it was.
                reloadCurrentProfile.execute()
                UploadResult.Success
            }
        }
    }

    /**
     * Lets callers handle the outcome without depending on SaveOgrn's result types.
     */
    sealed class UploadResult {
        object Success : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

}
