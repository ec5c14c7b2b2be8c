package com.zalmefen.verificationSimplifiedImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.userverification.SaveSubcategories
import com.zalmefen.utils.DataLockLogger
import profile.ReloadCurrentProfile
import errors.NetworkError
import preferences.UserPreferences
import verificationrepository.VerificationRepository

class UploadSelectedSubcategories(
    private val dataLocker: DataLocker,
    private val repository: VerificationRepository,
    private val saveSubcategories: SaveSubcategories,
    private val userPreference: UserPreferences,
    private val reloadCurrentProfile: ReloadCurrentProfile
) {

    sealed class UploadResult {
        object Done : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    /**
     * Steps run in order: read the ids, upload them, reload the profile, then write preferences. A
     * failed upload or reload returns Error and leaves preferences unchanged.
     */
    suspend fun execute(): UploadResult {
        // The selected subcategories are read while the data lock is held
        DataLockLogger.log(dataLocker,"DataLocker, before lock", "DataStore")
        // Only the repository read happens under the lock; it is released before the network
        // calls.
        val subcategoryIds = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker,"DataLocker, before block", "DataStore")
            repository.loadVerification().subcategoryIds.also {
                DataLockLogger.log(dataLocker,"DataLocker, after block", "DataStore")
            }
        } finally {
            DataLockLogger.log(dataLocker,"DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker,"DataLocker, after unlock", "DataStore")
        }

        val result = saveSubcategories.execute(subcategoryIds = subcategoryIds)

        if (result is SaveSubcategories.Result.Failure) {
            return UploadResult.Error(result.networkError)
        }

        when (val currentProfileResult = reloadCurrentProfile.execute()) {
            is ReloadCurrentProfile.Result.Failure -> {
                return UploadResult.Error(currentProfileResult.networkError)
            }
            is ReloadCurrentProfile.Result.Success -> Unit
        }

        // Local profile data keeps the uploaded ids and clears otherSubcategories.
        userPreference.run {
            saveProfileData(
                getProfileData().copy(
                    otherSubcategories = emptySet(),
                    subcategories = subcategoryIds
                )
            )
        }

        return UploadResult.Done
    }
}
