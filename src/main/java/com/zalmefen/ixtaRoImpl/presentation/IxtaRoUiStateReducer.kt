/*
 * Reads the stored IxtaRo state while holding the DataLocker lock and turns it into a UiState for
 * the screen. fetchUiData locks, reads the repository and unlocks in a finally block, then maps
 * the result: no stored state gives Empty, an error state keeps its network error, and a success
 * state is copied field by field.
 */
package com.zalmefen.ixtaRoImpl.presentation

import ixtaRo.data.IxtaRoRepository
import app.ixtaro.state.IxtaRoState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.logDebug

class IxtaRoUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository
) : UiStateReducer<UiState>() {

    /**
     * The lock covers only the repository read. The unlock in finally also runs if get() throws,
     * before the exception propagates.
     */
    override suspend fun fetchUiData(): UiState {
        val locker = dataLocker
        locker.logDebug("DataLocker, before lock", "DataStore")
        val dataStoreState = try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            // No stored data: the finally block still releases the lock
            val state = repository.get() ?: return UiState.Empty
            locker.logDebug("DataLocker, after block", "DataStore")
            // This value becomes dataStoreState only after finally has unlocked, so the mapping
            // below runs without the lock held.
            state
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // This when expression must stay exhaustive: a new IxtaRoState subtype fails to
        // compile until it gets a branch.
        return when (dataStoreState) {
            is IxtaRoState.Error ->
                UiState.Error(dataStoreState.networkError)
            is IxtaRoState.Success ->
                UiState.Success(
                    isExecutor = dataStoreState.isExecutor,
                    torbeNoAlbums = dataStoreState.torbeNoAlbums.map { album ->
                        UiState.Success.Album(
                            albumId = album.albumId,
                            avatarId = album.avatarId,
                            title = album.title,
                            description = album.description,
                            photoIds = album.photoIds
                        )
                    },
                    draveRexId = dataStoreState.draveRexId,
                    ixtaRoB2bStatus = dataStoreState.ixtaRoB2bStatus,
                    ixtaRoText = dataStoreState.ixtaRoText,
                    workExperience = dataStoreState.workExperience
                )
        }
    }
}
