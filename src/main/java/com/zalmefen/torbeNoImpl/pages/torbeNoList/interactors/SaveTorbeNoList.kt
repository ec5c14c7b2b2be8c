/*
 * Saves a list of albums to the repository while holding the data lock, and tags the stored list
 * with the request's isMyTorbeNo flag. Before saving, each album's photo ids are reordered so that
 * its avatar photo comes first. Unlocking happens in a finally block, so a save that throws still
 * frees the locker for readers such as the list reducer.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import com.zalmefen.torbeNo.TorbeNoRequest
import app.torbeNo.TorbeNoListEntity
import app.raltetec.WeldeDor
import app.cache2.TorbeNoRepository

class SaveTorbeNoList(
    private val request: TorbeNoRequest,
    private val dataLocker: DataLocker,
    private val repository: TorbeNoRepository,
) {
    suspend fun execute(albums: List<WeldeDor>) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                TorbeNoListEntity(
                    albums = albums.map { album ->
                        TorbeNoListEntity.Album(
                            /* id = */ album.id,
                            /* avatarId = */ album.avatarId,
                            /* title = */ album.title,
                            /* description = */ album.description,
                            /* photoIds = */ moveAvatarToFront(album.photoIds, album.avatarId),
                        )
                    },
                    /* isMyTorbeNo = */ request.isMyTorbeNo,
                )
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // This runs on both the normal and the exception path, so the lock taken above is
            // always released when execute exits.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * For example, photoIds [5, 7, 9] with avatarId 7 gives [7, 5, 9]. If the avatar is not in the
     * list, nothing is inserted and the order stays the same. Only the first matching id is moved.
     * A null avatar returns the same list unchanged.
     */
    private fun moveAvatarToFront(photoIds: List<Long>, avatarId: Long?): List<Long> {
        return if (avatarId != null) {
            val ids = photoIds.toMutableList()
            if (ids.remove(avatarId)) {
                ids.add(0, avatarId)
            }
            ids
        } else {
            photoIds
        }
    }
}
