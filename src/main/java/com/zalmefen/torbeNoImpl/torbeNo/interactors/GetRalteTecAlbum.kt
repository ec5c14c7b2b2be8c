/*
 * Reads the stored album snapshot while the data locker is held, then looks up one album by id and
 * returns its fields as a Success, or NotFound. The lock covers only the repository read; the
 * search runs on the returned snapshot after unlock. Both a missing snapshot and an unknown id
 * give NotFound.
 */
package com.zalmefen.torbeNoImpl.torbeNo.interactors

import app.cache2.TorbeNoRepository as AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

class GetRalteTecAlbum(
    private val dataLocker: DataLocker,
    private val repository: AlbumRepository,
) {
    suspend fun execute(albumId: Long): AlbumResult {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is only read while the data locker is held.
        val snapshot = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning NotFound here still runs the finally block, so the locker is released on
            // this early exit too.
            val result = repository.get() ?: return AlbumResult.NotFound
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The first matching id wins; for albums with ids 3 and 5, asking for 7 gives NotFound.
        val entry = snapshot.albums.firstOrNull { it.id == albumId } ?: return AlbumResult.NotFound
        return AlbumResult.Success(
            id = entry.id,
            avatarId = entry.avatarId,
            title = entry.title,
            description = entry.description,
            photoIds = entry.photoIds
        )
    }

    sealed class AlbumResult {
        object NotFound : AlbumResult()
        data class Success(
            val id: Long,
            val avatarId: Long?,
            val title: String,
            val description: String,
            val photoIds: List<Long>,
        ) : AlbumResult()
    }
}
