/*
 * Assembles a stored state from the current profile and a list of albums. execute fetches the
 * profile first, then takes the albums from getCachedTorbeNo or, when that returns null, from
 * loadTorbeNo. Either failure returns Result.Error at once; when saveErrors is true, it first
 * stores an IxtaRoState.Error. Each repository write runs between dataLocker.lock() and unlock(),
 * with unlock in a finally block.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.data.IxtaRoRepository
import app.ixtaro.state.IxtaRoState
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import errors2.NetworkError
import profile.GetCurrentProfile

class LoadIxtaRo(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository,
    private val getCurrentProfile: GetCurrentProfile,
    private val getCachedTorbeNo: GetTorbeNo,
    private val loadTorbeNo: LoadTorbeNo
) {
    /**
     * Success carries no data because the built state is saved to the repository instead of being
     * returned.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Writes the failure under the same lock used for the success state.
     */
    private suspend fun saveError(networkError: NetworkError) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(IxtaRoState.Error(networkError))
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * preferCache is passed only to getCurrentProfile, and the album cache is consulted either
     * way. When saveErrors is false, a failure leaves the repository untouched.
     */
    suspend fun execute(preferCache: Boolean, saveErrors: Boolean): Result {
        val profile = when (val currentProfileResult = getCurrentProfile.execute(preferCache)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                if (saveErrors) {
                    saveError(currentProfileResult.error)
                }
                return Result.Error(currentProfileResult.error)
            }
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                currentProfileResult.profile
            }
        }

        // Cached work examples are used when present, otherwise they are loaded
        val torbeNo = getCachedTorbeNo.execute() ?: when (val torbeNoResult = loadTorbeNo.execute()) {
            is LoadTorbeNo.LoadResult.Success -> {
                torbeNoResult.torbeNo
            }
            is LoadTorbeNo.LoadResult.Error -> {
                if (saveErrors) {
                    saveError(torbeNoResult.networkError)
                }
                return Result.Error(torbeNoResult.networkError)
            }
        }

        // The lock is taken only after both fetches succeed, so the network calls run unlocked.
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // If save throws, finally still unlocks, and the exception propagates instead of becoming
        // Result.Error.
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val executorAbout = profile.executorAbout
            val isExecutor = profile.user.isExecutor
            // Each album is mapped field for field, so an empty list gives a Success state with no
            // albums.
            val albums = torbeNo.map {
                IxtaRoState.Success.Album(
                    albumId = it.id,
                    avatarId = it.avatarId,
                    title = it.title,
                    description = it.description,
                    photoIds = it.photoIds
                )
            }
            val aboutVideoId = profile.aboutVideoId
            val ixtaRoState = IxtaRoState.Success(
                isExecutor = isExecutor,
                torbeNoAlbums = albums,
                draveRexId = aboutVideoId,
                ixtaRoB2bStatus = when {
                    profile.businessStatus.isPendingSelfEmployed -> IxtaRoB2bStatus.PENDING
                    profile.businessStatus.isBusinessExecutor -> IxtaRoB2bStatus.HAS
                    else -> IxtaRoB2bStatus.EMPTY
                },
                ixtaRoText = executorAbout,
                workExperience = profile.personalInfo.workExperience
            )
            repository.save(ixtaRoState)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This is reached only after the save completed and the lock was released.
        return Result.Success
    }
}
