/*
 * Turns the request's gallery into an album snapshot and saves it to the repository while the data
 * locker is held. The finally block releases the locker even if mapping or saving throws. Each
 * album's fields are copied as they are, except that its photo ids are reordered so the avatar
 * photo comes first.
 */
package com.zalmefen.torbeNoImpl.torbeNo.interactors

import app.cache2.TorbeNoRepository as AlbumRepository
import app.torbeNo.TorbeNoListEntity as AlbumsSnapshot
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import com.zalmefen.torbeNo.TorbeNoRequest

class InitTorbeNo(
    private val request: TorbeNoRequest,
    private val dataLocker: DataLocker,
    private val repository: AlbumRepository,
) {
    suspend fun execute() {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The repository is only written while the data locker is held.
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Albums keep the order of request.gallery, and all mapping happens under the lock
            // before the single save.
            val albums = request.gallery.map { album ->
                AlbumsSnapshot.Album(
                    id = album.albumId,
                    avatarId = album.avatarId,
                    title = album.title,
                    description = album.description,
                    photoIds = withAvatarFirst(album.photoIds, album.avatarId),
                )
            }
            val snapshot = AlbumsSnapshot(
                albums = albums,
                isMyTorbeNo = request.isMyTorbeNo,
            )
            repository.save(snapshot)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    // Moves the avatar photo to the front of the list when it is among the photos.
    private fun withAvatarFirst(photoIds: List<Long>, avatarId: Long?): List<Long> {
        // A null avatar returns the given list itself, not a copy.
        if (avatarId == null) return photoIds
        val mutable = photoIds.toMutableList()
        // Only the first occurrence moves: [4, 7, 9] with avatar 7 becomes [7, 4, 9]. Avatar 8
        // leaves a copy of [4, 7, 9] unchanged.
        if (mutable.remove(avatarId)) {
            mutable.add(0, avatarId)
        }
        return mutable
    }
}
