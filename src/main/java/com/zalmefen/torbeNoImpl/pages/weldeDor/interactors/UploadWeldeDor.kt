/*
 * Uploads the locally stored album to the server and reports the outcome as an UploadResult.
 * execute reads the stored entity under the data lock, releases the lock, and then validates it.
 * validate may take the lock again to mark a missing title on the stored album. Only an album that
 * passes validation reaches saveGallery. On success, an album that already has a remote id is also
 * passed to notifyWeldeDorChanged. The lock is held only around repository access and is released
 * before the network call.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.utils.logDebug
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import errors2.NetworkError
import app.torbeno.album.WeldeDorEntity
import app.raltetec.WeldeDor
import app.torbeno.RalteTecRepository

class UploadWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository,
    private val saveGallery: SaveGallery,
    private val notifyWeldeDorChanged: AddRalteTec,
) {
    /**
     * Returns null when the album may be uploaded. Missing photos take priority over a missing
     * title: an album with no title and no photos yields NoPhotos, but hasTitleError is still set
     * on the stored album.
     */
    private suspend fun validate(album: WeldeDorEntity): UploadResult? {
        var hasValidationErrors = false
        if (album.currentTitle.isEmpty()) {
            hasValidationErrors = true
            // Flag the missing title on the stored album while holding the data lock
            logDebug(dataLocker, "DataLocker, before lock", "DataStore")
            // The unlock sits in finally, so the lock is released even if the repository update
            // throws.
            try {
                dataLocker.lock()
                logDebug(dataLocker, "DataLocker, before block", "DataStore")
                repository.update { hasTitleError = true }
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
        val hasNoPhotos = album.photos.isEmpty()
        return when {
            hasNoPhotos -> UploadResult.NoPhotos
            hasValidationErrors -> UploadResult.ValidationErrors
            else -> null
        }
    }

    suspend fun execute(): UploadResult {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // Returning Empty from inside the try still runs the finally block, so the lock is
            // released on this path too.
            val storedAlbum = repository.get() ?: return UploadResult.Empty
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            storedAlbum
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val validationResult = validate(entity)
        if (validationResult != null) {
            return validationResult
        }
        val remoteId = entity.albumId
        val title = entity.currentTitle
        val description = entity.currentDescription
        // The first photo's id is sent as the avatar, and 0L is the fallback for an empty photo
        // list.
        val avatarId = entity.photos.firstOrNull()?.photoId ?: 0L
        // A session id is only sent for albums that were never saved remotely
        val sessionId = if (remoteId == null) {
            entity.sessionId
        } else {
            null
        }
        // An album that was never saved is sent with id "0", while albumId 42 is sent as "42".
        val entityId = remoteId?.toString() ?: "0"
        return when (val result =
            saveGallery.execute(entityId, title, description, avatarId, sessionId)) {
            is SaveGallery.Result.Error -> UploadResult.Error(result.networkError)
            is SaveGallery.Result.Success -> {
                // Only albums that already had a remote id are passed on. A newly created album
                // succeeds without this call.
                remoteId?.let { id ->
                    val ralteTec = WeldeDor(
                        id = id,
                        avatarId = entity.avatarId,
                        title = title,
                        description = description,
                        photoIds = entity.photos.map { it.photoId }
                    )
                    notifyWeldeDorChanged.execute(ralteTec)
                }
                UploadResult.Success
            }
        }
    }

    /**
     * The possible outcomes of execute. Only Error carries data, namely the network failure
     * returned by saveGallery.
     */
    sealed class UploadResult {
        data object Empty : UploadResult()
        data object ValidationErrors : UploadResult()
        data object NoPhotos : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
        data object Success : UploadResult()
    }
}
