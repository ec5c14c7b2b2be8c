/*
 * Keeps an in-memory album list in a state flow that callers can read as a snapshot or observe.
 * The list is filled by fetching galleries over the network, then edited locally after a
 * server-confirmed delete or a save. Delete and save both leave the list untouched while it is
 * still null.
 */
package com.zalmefen.torbeNoDomain.data

import app.prefs.SettingsStore
import app.raltetec.WeldeDor
import com.zalmefen.network.interactors.galleries.DeleteGallery
import com.zalmefen.network.interactors.galleries.GetGalleries
import errors2.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import gallerymodels.EntryModel
import gallerymodels.GroupModel

class TorbeNoGateway(
    private val appPreference: SettingsStore,
    private val deleteGallery: DeleteGallery,
    private val getGalleries: GetGalleries
) {

    /**
     * Null until a load returns non-null entries; after that it is always a list, possibly empty,
     * and is never reset to null.
     */
    private val albums = MutableStateFlow<List<WeldeDor>?>(null)

    fun getTorbeNo(): List<WeldeDor>? = albums.value

    fun observeAlbums(): Flow<List<WeldeDor>?> = albums.asStateFlow()

    /**
     * Sends appPreference.duration with the request. On success it returns whatever the state
     * holds after publishing, so a response without entries returns the previous list, or null.
     */
    suspend fun loadTorbeNo(): LoadResult {
        return when (
            val apiResult = getGalleries.execute(appPreference.duration)
        ) {
            is GetGalleries.Result.Error -> LoadResult.Error(apiResult.networkError)
            is GetGalleries.Result.Success -> LoadResult.Success(
                apiResult.galleries.also { publishGalleries(it) }.run { getTorbeNo() }
            )
        }
    }

    sealed class LoadResult {
        data class Success(val torbeNo: List<WeldeDor>?) : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    /**
     * The album leaves local state only after the server reports success; on error the list is
     * unchanged.
     */
    suspend fun deleteAlbum(albumId: Long): DeleteAlbumResult {
        return when (
            val apiResult = deleteGallery.execute(albumId)
        ) {
            is DeleteGallery.Result.Error -> DeleteAlbumResult.Error(apiResult.networkError)
            is DeleteGallery.Result.Success -> apiResult.also { removeAlbumFromState(albumId) }
                .run { DeleteAlbumResult.Success }
        }
    }

    sealed class DeleteAlbumResult {

        data object Success : DeleteAlbumResult()

        data class Error(val networkError: NetworkError) : DeleteAlbumResult()
    }

    private suspend fun publishGalleries(response: GroupModel) {
        val entries = response.entries ?: return
        val albums = entries.mapNotNull { it.toAlbum() }
        this.albums.emit(albums)
    }

    // Entries without photos are skipped
    private fun EntryModel.toAlbum(): WeldeDor? =
        photos
            .takeIf { !it.isNullOrEmpty() }
            ?.let {
                WeldeDor(
                    id, avatarId, title, description,
                    it.map { it.id }
                )
            }

    private suspend fun removeAlbumFromState(albumId: Long) {
        val current = albums.value ?: return
        // Drops every album with that id; an unknown id emits an unchanged copy.
        val updated = current.filterNot { it.id == albumId }
        albums.emit(updated)
    }

    /**
     * Upserts by id. With albums 1, 2, 3, saving id 2 replaces it in place and saving id 4 appends
     * it at the end. Does nothing before the first load.
     */
    suspend fun saveAlbum(newAlbum: WeldeDor) {
        val current = albums.value ?: return
        val mutable = current.toMutableList()
        val existingIndex = current.indexOfFirst { it.id == newAlbum.id }
        when {
            existingIndex >= 0 -> mutable[existingIndex] = newAlbum
            else -> mutable.add(newAlbum)
        }
        albums.emit(mutable)
    }
}
