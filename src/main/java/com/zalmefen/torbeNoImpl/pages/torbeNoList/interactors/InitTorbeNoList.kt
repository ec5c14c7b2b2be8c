/*
 * Seeds the repository with a list entity built from the request. Each gallery album is mapped to
 * a TorbeNoListEntity.Album, and isMyTorbeNo is carried over. The save runs under the DataLocker
 * lock, released in finally, with the same pattern GetTorbeNoList uses around its read.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import com.zalmefen.torbeNo.TorbeNoRequest
import app.cache2.TorbeNoRepository
import app.torbeNo.TorbeNoListEntity

class InitTorbeNoList(
    private val request: TorbeNoRequest,
    private val dataLocker: DataLocker,
    private val repository: TorbeNoRepository
) {

    /**
     * Moves the avatar to index 0 only if the avatar is among the ids. For example, [4, 9, 2] with
     * avatar 9 becomes [9, 4, 2], while avatar 5 or null leaves the order unchanged. remove drops
     * only the first copy of the avatar id.
     */
    private fun List<Long>.withAvatarFirst(avatarId: Long?): List<Long> {
        if (avatarId == null) return this
        return toMutableList().apply {
            if (remove(avatarId)) add(0, avatarId)
        }
    }

    suspend fun execute() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val mappedAlbums = request.gallery.map { album ->
                TorbeNoListEntity.Album(
                    id = album.albumId,
                    avatarId = album.avatarId,
                    title = album.title,
                    description = album.description,
                    photoIds = album.photoIds.withAvatarFirst(album.avatarId)
                )
            }

            val initialEntity = TorbeNoListEntity(
                albums = mappedAlbums,
                isMyTorbeNo = request.isMyTorbeNo
            )

            repository.save(initialEntity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
