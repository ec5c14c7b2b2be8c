/*
 * Saves the user's chosen subcategories to the server, reloads the current profile, and then
 * stores the same subcategories as the local filter preference. execute reads the IDs from the
 * cached edit state under the data lock and releases the lock before any network call. It stops at
 * the first remote step that fails and returns that step's NetworkError wrapped in Result.Error.
 * The filter is written only after both the save and the reload succeed.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.prefs.AppSettings
import profile.ReloadCurrentProfile
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class UploadSelectedSubcategories(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val saveSubcategories: SaveSubcategories,
    private val userPreference: AppSettings,
    private val reloadCurrentProfile: ReloadCurrentProfile,
) {
    /**
     * Success carries no data, and Error carries the NetworkError from whichever remote step
     * failed.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Reads the selected subcategories while holding the data lock
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val selectedSubcategories = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The hard cast throws ClassCastException if the cache holds anything other than
            // EditState.Data, and the finally block still unlocks before the exception leaves
            // execute.
            val data = repository.get() as EditState.Data
            val ids = data.selectedSubcategoriesIds
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            ids
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // This call runs after unlock, so the lock is not held during the network request.
        val saveResult = saveSubcategories.execute(selectedSubcategories)
        if (saveResult is SaveSubcategories.Result.Error) {
            return Result.Error(saveResult.networkError)
        }

        when (val reloadResult = reloadCurrentProfile.execute()) {
            is ReloadCurrentProfile.ReloadResult.ReloadError -> {
                return Result.Error(reloadResult.networkError)
            }
            is ReloadCurrentProfile.ReloadResult.ReloadSuccess -> Unit
        }

        // The copy clears the category IDs and sets the subcategory IDs to the saved selection,
        // and !! throws if no filter is stored.
        val filter = userPreference.getFilter()!!.copy(
            preferredCategoryIds = emptySet(),
            preferredSubcategoryIds = selectedSubcategories,
        )

        userPreference.saveFilter(filter)

        return Result.Success
    }
}
