/*
 * Keeps the photo list of a finishing-by-creator entity in step with image uploads to the server.
 * A photo is first stored locally under a random id. Then upload sends its uri and writes back
 * either a server id or error flags. addToReload marks a photo as uploading again and returns its
 * uri for another upload, while removePhoto drops a photo locally and, if it already has a server
 * id, on the server too. Each repository access sits between dataLocker.lock and an unlock in
 * finally, and the calls to uploadImage and deleteContent run outside the lock.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors

import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.imageUploading.interactors.UploadImage.Result2 as UploadImageResult
import com.zalmefen.imageUploading.interactors.UploadImage.Result2.ImageTooBig as UploadImageCancelled
import com.zalmefen.imageUploading.interactors.UploadImage.Result2.Error as UploadImageFailed
import com.zalmefen.imageUploading.interactors.UploadImage.Result2.Success as UploadImageUploaded
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.logDebug
import com.zalmefen.utils.plusItem
import errors2.NetworkError
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import java.util.UUID

/**
 * Holds no state of its own; the shared state is the repository entity, guarded by dataLocker.
 */
class UploadPhoto(
    private val dataLocker: DataLocker,
    private val repository: FinishingByCreatorRepository,
    private val uploadImage: UploadImage,
    private val deleteContent: DeleteContent
) {

    /**
     * Appends a photo entry built from a fresh random UUID and the uri string, and returns that
     * UUID; the same string is the id that upload, addToReload and removePhoto later look the
     * photo up by.
     */
    suspend fun addImageLocaly(uri: Uri): String {
        val imageId = UUID.randomUUID().toString()

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            // The lock is taken inside try, so the finally block calls unlock whatever happens in
            // update, including an exception.
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update {
                val currentList = photos
                photos = currentList.plusItem(
                    FinishingByCreatorEntity.Photo(imageId, null, uri.toString(), true, false, false)
                )
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        return imageId
    }

    /**
     * Sets the photo's uploading flag and clears its error flag, then returns its stored uri
     * string parsed back into a Uri; returns null when no photo has the id or its uri is null.
     * Only the first photo with a matching id is touched.
     */
    suspend fun addToReload(id: String): Uri? {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Declared outside update because the lambda can hand its result back only through a
            // captured var.
            var reloadUri: Uri? = null
            repository.update {
                val photo = photos.firstOrNull { it.photoId == id }
                photo?.uploading = true
                photo?.error = false

                reloadUri = photo?.uri?.let { Uri.parse(it) }
            }
            // Returns while still holding the lock; the lock is released in finally
            return reloadUri
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Works in up to two locked steps around a network call. A photo without serverId is removed
     * in the first step, with no request sent. Otherwise the entry stays until deleteContent
     * succeeds, and on a network error it is kept and the error is returned.
     */
    suspend fun removePhoto(id: String): RemovePhotoResult {
        var serverIdLocal: Long? = null

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update {
                // Works on a mutable copy and assigns it back to photos as a whole.
                val currentList = photos.toMutableList()
                val photo = currentList.firstOrNull { it.photoId == id }
                val serverId = photo?.serverId
                serverIdLocal = serverId
                // Photos that never reached the server are removed locally right away
                if (photo != null && serverId == null) {
                    currentList.remove(photo)
                }

                this.photos = currentList
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // Also reached for an unknown id, since serverIdLocal then stays null and nothing was
        // removed.
        if (serverIdLocal == null) return RemovePhotoResult.Success

        // The 0L fallback never applies after the check above; it exists because a var captured by
        // the update lambda cannot be smart cast to Long.
        val deleteResult = deleteContent.execute(serverIdLocal ?: 0L)

        return when (deleteResult) {
            is DeleteContent.Result.Error ->
                RemovePhotoResult.Error(deleteResult.networkError)

            DeleteContent.Result.Success -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Looks the photo up again by id instead of reusing the first lookup, because
                    // the lock was released during the network call and the list may differ now.
                    repository.update {
                        val currentList = photos.toMutableList()
                        val photo = currentList.firstOrNull { it.photoId == id }
                        if (photo != null) {
                            currentList.remove(photo)
                        }
                        photos = currentList
                    }
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }

                RemovePhotoResult.Success
            }
        }
    }


    /**
     * Reads photoUUID under the lock, uploads the uri outside it, then records the outcome on the
     * photo with the given id. If the entity or its photoUUID is null, the method returns before
     * uploading and the photo's flags stay as they were.
     */
    suspend fun upload(uri: Uri, id: String) {

        var uuid: String? = null

        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val entity = repository.get()
            uuid = entity?.photoUUID
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        if (uuid == null) return


        // Runs with the lock released, so other methods can change the photo list while the upload
        // is in flight.
        val uploadResult: UploadImageResult =
            uploadImage.execute(uuid, "Temp", uri, true, true)

        when (uploadResult) {
            is UploadImageFailed -> {
                // Clears uploading and sets error, so addToReload can later be used to retry this
                // photo.
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    repository.update {
                        val photo = photos.firstOrNull { it.photoId == id }
                        photo?.uploading = false
                        photo?.error = true
                    }
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
            }

            is UploadImageCancelled -> {
                // An ImageTooBig result, imported here as UploadImageCancelled, is recorded like a
                // failure and also sets imageToBig.
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    repository.update {
                        val photo = photos.firstOrNull { it.photoId == id }
                        photo?.uploading = false
                        photo?.error = true
                        photo?.imageToBig = true
                    }
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
            }

            is UploadImageUploaded -> {
                // Stays null when the photo is found, so a server delete is sent only when no
                // photo with the id is left.
                var orphanId: Long? = null
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    repository.update {
                        val photo = photos.firstOrNull { it.photoId == id }
                        photo?.uploading = false
                        photo?.error = false
                        photo?.serverId = uploadResult.id
                        // The photo was removed while uploading, so the server image is deleted below.
                        if (photo == null) orphanId = uploadResult.id
                    }
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
                // The delete result is not inspected, and upload returns nothing either way.
                orphanId?.let { deleteContent.execute(it) }
            }
        }

    }

    /**
     * Outcome of removePhoto. Error carries the NetworkError from deleteContent, and in that case
     * the photo stays in the list.
     */
    sealed class RemovePhotoResult {
        data object Success : RemovePhotoResult()
        data class Error(val networkError: NetworkError) : RemovePhotoResult()
    }
}
