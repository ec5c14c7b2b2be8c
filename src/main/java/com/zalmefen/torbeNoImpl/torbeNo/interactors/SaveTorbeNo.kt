/*
 * Builds one AlbumsSnapshot from a list of RalteTec albums and saves it through the repository
 * while holding dataLocker's lock. Each album's photo ids are reordered so its avatar comes first,
 * and the snapshot carries the request's isMyTorbeNo flag. Unlock runs in finally, so a failing
 * save still releases the lock.
 */
package com.zalmefen.torbeNoImpl.torbeNo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataLockLogger
import com.zalmefen.torbeNo.TorbeNoRequest
import app.cache2.TorbeNoRepository as AlbumRepository
import app.raltetec.WeldeDor as RalteTec
import app.torbeNo.TorbeNoListEntity as AlbumsSnapshot
import app.torbeNo.TorbeNoListEntity.Album as AlbumEntry

internal class SaveTorbeNo(
    private val request: TorbeNoRequest,
    private val dataLocker: DataLocker,
    private val repository: AlbumRepository,
) {

    /**
     * Returns photoIds with avatarId moved to index 0; for example, [5, 7, 9] with avatar 9
     * becomes [9, 5, 7]. A null avatar, or one not in the list, leaves the order unchanged. Remove
     * drops only the first match, so a duplicate id stays where it was.
     */
    private fun moveAvatarToFront(photoIds: List<Long>, avatarId: Long?): List<Long> {
        var result = photoIds
        if (avatarId != null) {
            result = photoIds.toMutableList().apply {
                val removed = remove(avatarId)
                if (removed) add(0, avatarId)
            }
        }
        return result
    }

    suspend fun execute(albums: List<RalteTec>) {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                AlbumsSnapshot(
                    albums = albums.map { album ->
                        AlbumEntry(
                            id = album.id,
                            avatarId = album.avatarId,
                            title = album.title,
                            description = album.description,
                            photoIds = moveAvatarToFront(album.photoIds, album.avatarId)
                        )
                    },
                    isMyTorbeNo = request.isMyTorbeNo
                )
            )
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlock happens in finally, so an exception thrown by save still releases the lock.
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
