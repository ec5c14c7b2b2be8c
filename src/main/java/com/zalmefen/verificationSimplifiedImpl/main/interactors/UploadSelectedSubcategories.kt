/*
 * Sends the selected subcategory ids to the server, reloads the current profile, and then writes
 * those ids into the saved filter. The ids are read from the verification cache under the data
 * lock, which is released in a finally block before any network call. A failed save or a failed
 * reload returns UploadResult.Error and leaves the saved filter unchanged. The filter is rewritten
 * and Done returned only when both steps succeed.
 */
package com.zalmefen.verificationSimplifiedImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.utils.DataLockLogger
import profile.ReloadCurrentProfile
import errors2.NetworkError
import app.prefs.AppSettings
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadSelectedSubcategories(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val saveSubcategories: SaveSubcategories,
    private val userPreference: AppSettings,
    private val reloadCurrentProfile: ReloadCurrentProfile
) {

    sealed class UploadResult {
        object Done : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(): UploadResult {
        // The selected subcategories are read while the data lock is held
        DataLockLogger.log(dataLocker,"DataLocker, before lock", "DataStore")
        // The cast requires the cache to hold an EditState.Data. Any other state throws, and the
        // finally block still unlocks before the exception leaves execute.
        val subcategoryIds = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker,"DataLocker, before block", "DataStore")
            (repository.get() as EditState.Data).selectedSubcategoriesIds.also {
                DataLockLogger.log(dataLocker,"DataLocker, after block", "DataStore")
            }
        } finally {
            DataLockLogger.log(dataLocker,"DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker,"DataLocker, after unlock", "DataStore")
        }

        val result = saveSubcategories.execute(subcategories = subcategoryIds)

        if (result is SaveSubcategories.Result.Error) {
            return UploadResult.Error(result.networkError)
        }

        // Reached only after a successful save, so if the reload fails here the ids are already
        // stored on the server but not yet in the local filter.
        when (val currentProfileResult = reloadCurrentProfile.execute()) {
            is ReloadCurrentProfile.ReloadResult.ReloadError -> {
                return UploadResult.Error(currentProfileResult.networkError)
            }
            is ReloadCurrentProfile.ReloadResult.ReloadSuccess -> Unit
        }

        // The saved filter keeps the uploaded ids as preferred subcategories and clears the preferred categories.
        userPreference.run {
            // getFilter() must return a saved filter because !! throws otherwise. copy keeps every
            // other filter field, so only the two preference sets change.
            saveFilter(
                getFilter()!!.copy(
                    preferredCategoryIds = emptySet(),
                    preferredSubcategoryIds = subcategoryIds
                )
            )
        }

        return UploadResult.Done
    }
}
