/*
 * Saves a work experience value on the server and mirrors it locally. The current profile is read
 * first. After a successful save, a copy of that profile with only personalInfo.workExperience
 * replaced goes into the profile cache, and the locally held state is updated under the data lock.
 * A failure to read the profile or to save returns Error before anything local changes.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.data.IxtaRoRepository
import app.ixtaro.state.IxtaRoState
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import com.zalmefen.data.repositories.DataLocker
import errors2.NetworkError
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.network.interactors.userverification.SaveWorkExperience.Result as Result2
import com.zalmefen.utils.AppLogger

class UploadWorkExperience(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository,
    private val saveWorkExperience: SaveWorkExperience,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val getCurrentProfile: GetCurrentProfile
) {

    sealed class Result {
        data object Success : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }

    /**
     * A null value is not filtered out: it is sent to the save call and stored as null in both the
     * profile copy and the state.
     */
    suspend fun execute(workExperience: Int?): Result{

        val currentProfile =
            when (val profileResult = getCurrentProfile.execute()) {
                is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                    return Result.Error(profileResult.error)
                }
                is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
                    profileResult.profile
            }

        // Validation errors are wrapped as GenericNetworkError, so callers only ever see the
        // single Error case.
        when (val result = saveWorkExperience.execute(workExperience)) {

            is Result2.Error ->
                return Result.Error(result.networkError)
            is Result2.ValidationErrors ->
                return Result.Error(NetworkError.GenericNetworkError(result.workExperienceError))
            is Result2.Success -> Unit
        }

        // The cache gets the profile read before the save, patched locally, rather than any
        // profile returned by the server.
        val updateProfile = currentProfile.copy(
            personalInfo = currentProfile.personalInfo.copy(workExperience = workExperience)
        )

        updateCurrentProfileCache.execute(updateProfile)

        // The lock is always released, also when locking or the update fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { val state = this
                // States other than Success are left unchanged, yet Success is still returned.
                if (state is IxtaRoState.Success) {
                    state.workExperience = workExperience
                }
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result.Success
    }
}
