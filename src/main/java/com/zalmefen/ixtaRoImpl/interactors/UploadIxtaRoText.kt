/*
 * Uploads a text to the server and, once the server accepts it, puts the profile it returns into
 * the current-profile cache and writes the same text into the locally held state while the data
 * lock is held. A server error is returned at once, so neither the cache nor the local state
 * changes in that case.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.data.IxtaRoRepository
import app.ixtaro.state.IxtaRoState
import profile.UpdateCurrentProfileCache
import com.zalmefen.data.repositories.DataLocker
import errors2.NetworkError
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.utils.AppLogger

class UploadIxtaRoText(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val saveIxtaRo: SaveIxtaRo
) {
    sealed class Result {
        data object Success: Result()
        data class Error(val networkError: NetworkError): Result()
    }

    /**
     * The order matters: the remote save runs first, and its profile response reaches the cache
     * before the local state is touched.
     */
    suspend fun execute(text: String): Result {
        when(val result = saveIxtaRo.execute(text)) {
            is SaveIxtaRo.Result.Error ->
                return Result.Error(result.networkError)

            is SaveIxtaRo.Result.Success ->
                updateCurrentProfileCache.execute(result.profileResponse)
        }
        // The lock is always released, also when locking or the update fails
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { val state = this
                // Only a Success state receives the text; any other state is left as it is, and
                // execute still returns Success.
                if (state is IxtaRoState.Success) {
                    state.ixtaRoText = text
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
