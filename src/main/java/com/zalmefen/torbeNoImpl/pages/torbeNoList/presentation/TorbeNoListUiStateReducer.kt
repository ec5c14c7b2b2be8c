/*
 * Builds the album list screen state by reading the stored list under the data lock. Returns Empty
 * when the repository has nothing stored. Otherwise returns Loaded, where every album's edit flag
 * and the add button both follow the request's isMyTorbeNo. Each photo id becomes a content URL at
 * the MAX384 size.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import com.zalmefen.torbeNo.TorbeNoRequest
import app.cache2.TorbeNoRepository

class TorbeNoListUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: TorbeNoRepository,
    private val request: TorbeNoRequest,
) : UiStateReducer<TorbeNoListUiState>() {

    override suspend fun fetchUiData(): TorbeNoListUiState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The early return for a missing entity still passes through finally, so the Empty path
        // also unlocks.
        val listEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing stored yet: unlock and show the empty state
            val entity = repository.get() ?: return TorbeNoListUiState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Mapping runs after unlock, so the lock covers only the repository read. Photo order is
        // kept as stored, with the avatar first as arranged on save.
        return TorbeNoListUiState.Loaded(
            albums = listEntity.albums.map { album ->
                TorbeNoListUiState.Loaded.RalteTecAlbum(
                    id = album.id,
                    canEditAlbum = request.isMyTorbeNo,
                    title = album.title,
                    description = album.description,
                    photoUrls = album.photoIds.map { photoId ->
                        ServerUrlResolver.contentUrl(photoId, ServerUrlResolver.ImageSize.MAX384)
                    },
                )
            },
            isAddButtonVisible = request.isMyTorbeNo,
        )
    }
}
