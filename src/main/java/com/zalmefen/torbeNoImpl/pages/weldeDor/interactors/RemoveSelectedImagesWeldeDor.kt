/*
 * Deletes the album's selected photos from the server and then from the locally stored album,
 * reporting the outcome as a Result. The execute method reads the album under the DataLocker lock,
 * collects the selected photo ids, and deletes each one remotely; each successful deletion is then
 * removed locally through removeLocally, which takes the lock again. Once all deletions succeed,
 * the album change is announced through the AddRalteTec interactor if the album has an id.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.AppLogger
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import errors2.NetworkError
import app.torbeno.RalteTecRepository
import app.raltetec.WeldeDor

class RemoveSelectedImagesWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository,
    private val deleteContent: DeleteContent,
    private val notifyRalteTecChanged: AddRalteTec
) {
    /**
     * Empty means no album is stored; Success is also returned when no photo is selected, since
     * the deletion loop then does nothing.
     */
    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data object Success : Result()
        data object Empty : Result()
    }

    /**
     * Takes the lock separately for each photo, so a later network failure leaves earlier removals
     * in place; finally releases the lock even when the update throws.
     */
    private suspend fun removeLocally(imageId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                photos.removeAt(photos.indexOfFirst { it.photoId == imageId })
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun execute(): Result {
        // find selected images ids
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        val weldeDor = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // the lock is still released when no album is stored
            val album = repository.get() ?: return Result.Empty
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            album
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Ids come from the album read above, so the lock is not held during the network calls.
        val selectedImageIds = weldeDor.photos.filter { it.isSelected }.map { it.photoId }

        // remove selected images from network
        selectedImageIds.forEach { imageId ->
            when (val result = deleteContent.execute(imageId)) {
                is DeleteContent.Result.Success -> removeLocally(imageId)
                is DeleteContent.Result.Error -> return Result.Error(result.networkError)
            }
        }

        // notify about the changed album
        weldeDor.albumId?.let { albumId ->
            notifyRalteTecChanged.execute(
                WeldeDor(
                id = albumId,
                avatarId = weldeDor.avatarId,
                title = weldeDor.originalTitle,
                description = weldeDor.originalDescription,
                photoIds = weldeDor.photos.map { it.photoId }
            )) }

        // Reached only after every selected photo was deleted remotely.
        return Result.Success
    }
}
