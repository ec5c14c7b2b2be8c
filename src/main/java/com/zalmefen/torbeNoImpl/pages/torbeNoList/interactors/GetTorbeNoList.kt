/*
 * Looks up one album in the stored list entity. The repository read happens while the DataLocker
 * lock is held, and the finally block releases the lock whether the read returns, exits early or
 * throws. The album search runs after unlock, so the lock covers only the repository read.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.cache2.TorbeNoRepository

class GetTorbeNoList(
    private val dataLocker: DataLocker,
    private val repository: TorbeNoRepository
) {

    /**
     * Empty covers two cases: there is no stored entity, or the albumId is not among its albums.
     */
    sealed class GetAlbumResult {
        data object Empty : GetAlbumResult()

        data class Success(
            val id: Long,
            val avatarId: Long?,
            val title: String,
            val description: String,
            val photoIds: List<Long>
        ) : GetAlbumResult()
    }

    suspend fun getAlbum(albumId: Long): GetAlbumResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Leaves early without the "after block" log; the lock is still released below
            val entity = repository.get() ?: return GetAlbumResult.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // The first match wins. With stored album ids 3 and 7, albumId 7 gives the second album
        // and albumId 5 gives Empty.
        val album = result.albums.firstOrNull { it.id == albumId }

        return when {
            album != null -> GetAlbumResult.Success(
                id = album.id,
                avatarId = album.avatarId,
                title = album.title,
                description = album.description,
                photoIds = album.photoIds
            )

            else -> GetAlbumResult.Empty
        }
    }
}
