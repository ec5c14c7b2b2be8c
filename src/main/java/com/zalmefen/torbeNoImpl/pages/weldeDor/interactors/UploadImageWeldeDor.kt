/*
 * Uploads an image, given by Uri, for the currently stored entity, then records the returned photo
 * id in the repository. For entities with an album id, it also passes a rebuilt WeldeDor to the
 * AddRalteTec interactor. Repository reads and writes are wrapped in dataLocker lock/unlock pairs
 * that are released in finally blocks, and the lock is not held during the network upload. execute
 * is the public entry point, and saveImageLocally runs only after a successful upload.
 */
package com.zalmefen.torbeNoImpl.pages.weldeDor.interactors

import app.torbeno.album.WeldeDorEntity
import app.torbeno.RalteTecRepository
import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.utils.logDebug
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import errors2.NetworkError
import app.raltetec.WeldeDor

public class UploadImageWeldeDor(
    private val dataLocker: DataLocker,
    private val repository: RalteTecRepository,
    private val notifyRalteTecChanged: AddRalteTec,
    private val uploadImage: UploadImage,
) {

    /**
     * Outcome of execute: Empty when the repository holds no entity, Error for upload failures,
     * and Success after the photo id is stored.
     */
    sealed class UploadResult {

        data object Empty : UploadResult()

        data class Error(val networkError: NetworkError) : UploadResult()

        data object Success : UploadResult()
    }

    /**
     * Appends the uploaded photo's id to the stored entity's photo list with the flag set to
     * false, under the lock; unlock runs in finally even if update throws.
     */
    private suspend fun saveImageLocally(
        image: UploadImage.Result2.Success,
    ) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update {
                photos.add(
                    WeldeDorEntity.Photo(image.id, false)
                )
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    public suspend fun execute(uri: Uri): UploadResult {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val entity = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Returning Empty here still runs the finally block, so the lock is released on this
            // path too.
            val lockedEntity = repository.get() ?: return UploadResult.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            lockedEntity
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Upload target: album id when present, otherwise session id
        val typeId: String = entity.albumId?.toString() ?: entity.sessionId
        // The type name code depends only on whether albumId is null, matching the choice of
        // typeId above.
        val typeIdName: String = if (entity.albumId == null) "130" else "170"

        when (val result = uploadImage.execute(typeId, typeIdName, uri)) {

            is UploadImage.Result2.Error -> return UploadResult.Error(result.networkError)

            is UploadImage.Result2.ImageTooBig -> return UploadResult.Error(
                NetworkError.GenericNetworkError(
                    null
                )
            )

            is UploadImage.Result2.Success -> saveImageLocally(result)
        }

        // Only entities with an album id are announced; session-only entities skip this and still
        // return Success. The WeldeDor is built from the entity read before the upload.
        entity.albumId?.also { albumId ->
            notifyRalteTecChanged.execute(
                WeldeDor(
                    id = albumId,
                    avatarId = entity.avatarId,
                    title = entity.originalTitle,
                    description = entity.originalDescription,
                    photoIds = entity.photos.map { it.photoId },
                )
            )
        }

        return UploadResult.Success
    }
}
