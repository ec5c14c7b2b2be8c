/*
 * Deletes the album's selected images on the server one at a time and removes each one from the
 * stored album after its deletion succeeds, stopping at the first network error. The album is read
 * under the data lock, and each local removal re-reads, edits and saves it under a fresh lock, so
 * the lock is not held during network calls. When the album is published, a change event is sent
 * once every deletion has succeeded.
 */
package com.zalmefen.torbeNoImpl.album.interactors

import ai0.Album
import ai0.AlbumRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.consume
import com.zalmefen.utils.log
import com.zalmefen.torbeNoDomain.interactors.NotifyRalteTecChanged
import xh0.RalteTec
import jq.NetworkError

class RemoveSelectedImages(
    private val dataLocker: DataLocker,
    private val albumRepository: AlbumRepository,
    private val deleteContent: DeleteContent,
    private val notifyRalteTecChanged: NotifyRalteTecChanged
) {

    sealed class Result {
        object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val album = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            albumRepository.get().also {
                dataLocker.log("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            // Unlocking in finally releases the lock even when reading the album throws.
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Iterates the snapshot read above. On an error it returns at once, so images deleted
        // before the failure stay removed locally and the later ones are left untouched.
        album.selectedIds.forEach { imageId ->
            when (val result = deleteContent(imageId)) {
                is DeleteContent.DeleteResult.Success -> removeLocally(imageId)
                is DeleteContent.DeleteResult.Error -> return Result.Error(result.networkError)
            }.consume()
        }
        (album.status as? Album.State.Published)?.let { state ->
            val event = RalteTec(
                state.id,
                album.id,
                album.title,
                album.description,
                album.images.map { it.id }
            )
            // Sent only when the status is Published; other states skip the event.
            notifyRalteTecChanged(event)
        }
        return Result.Success
    }

    private suspend fun removeLocally(imageId: Long) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val album = albumRepository.get()
            album.run {
                selectedIds.remove(imageId)
                // If no image has this id, indexOfFirst gives -1 and removeAt throws. The finally
                // block still releases the lock.
                images.removeAt(images.indexOfFirst { it.id == imageId })
            }
            albumRepository.save(album)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
