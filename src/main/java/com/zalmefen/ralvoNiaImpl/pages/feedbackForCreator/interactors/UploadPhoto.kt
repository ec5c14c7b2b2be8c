/*
 * Keeps the photo list of a review draft in step with image uploads and deletions on the server.
 * Every read or write of the list goes through the repository's update under the DataLocker lock,
 * while the network calls run between locked sections. A caller first adds a photo locally to get
 * its id, then passes that id with the uri to upload; addToReload prepares a failed photo for
 * another upload. The photo's id is its local UUID, and its serverId is set only after a
 * successful upload.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors

import android.net.Uri
import androidx.core.net.toUri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.plusItem
import errors2.NetworkError
import java.util.UUID
import app.review.EditReviewEntity
import app.review.EditReviewRepository

class UploadPhoto(
    private val dataLocker: DataLocker,
    private val repository: EditReviewRepository,
    private val uploadImage: UploadImage,
    private val deleteContent: DeleteContent,
) {

    /**
     * Returns a fresh random id, which is the key that upload, addToReload and removePhoto use to
     * find this item later.
     */
    suspend fun addImageLocaly(uri: Uri): String {
        val photoId = UUID.randomUUID().toString()
        dataLocker.withLock {
            repository.update {
                // new photo starts out uploading, without a server id
                photo.photos = photo.photos.plusItem(
                    EditReviewEntity.Photo.PhotoItem(null, uri.toString(), photoId, true, false, false)
                )
            }
        }
        return photoId
    }

    /**
     * Clears the error flag and marks the photo as uploading again, then returns its stored uri
     * string parsed back into a Uri for a new upload call. It returns null if no photo has this
     * id.
     */
    suspend fun addToReload(photoId: String): Uri? {
        var uri: Uri? = null

        dataLocker.withLock {
            repository.update {
                uri = photo.photos.find { it.id == photoId }?.run {
                    isUploading = true
                    isError = false
                    this.uri
                }?.toUri()
            }
        }

        return uri
    }

    /**
     * Runs in two locked phases with the server call between them, so the lock is not held during
     * network I/O.
     */
    suspend fun removePhoto(photoId: String): RemovePhotoResult {
        var serverId: Long? = null
        dataLocker.withLock {
            repository.update {
                val allPhotos = photo.photos.toMutableList()
                val photo = allPhotos.find { it.id == photoId }
                // The serverId is captured inside the lock. If no photo matches, it stays null and
                // the method returns Success without changing anything.
                serverId = photo?.serverId
                // photos not yet on the server are removed right away
                if (photo != null && serverId == null) {
                    allPhotos.remove(photo)
                }
                this.photo.photos = allPhotos
            }
        }
        // On a delete error the photo stays in the list, so the caller can try again.
        return serverId
            ?.let { serverId ->
                when (val result = deleteContent.execute(serverId)) {
                    DeleteContent.Result.Success -> {
                        dataLocker.withLock {
                            repository.update {
                                val allPhotos = photo.photos.toMutableList()
                                // The photo is looked up by id again because the list may have
                                // changed while the lock was released for the server call.
                                allPhotos.find { it.id == photoId }
                                    ?.let { allPhotos.remove(it) }

                                photo.photos = allPhotos
                            }
                        }

                        RemovePhotoResult.Success
                    }
                    is DeleteContent.Result.Error -> RemovePhotoResult.Error(result.networkError)
                }
            } ?: RemovePhotoResult.Success
    }

    /**
     * If there is no stored entity or photo uuid, nothing is uploaded and no flags change.
     */
    suspend fun upload(uri: Uri, photoId: String) {
        dataLocker.withLock { repository.get()?.photo?.uuid }
            ?.let { uuid ->

                when (val result = uploadImage.execute(uuid, "Temp", uri, true, true)) {
                    is UploadImage.Result2.Error -> dataLocker.withLock {
                        repository.update {
                            photo.photos.find { it.id == photoId }?.apply {
                                isUploading = false
                                isError = true
                            }
                        }
                    }
                    is UploadImage.Result2.Success -> dataLocker.withLock {
                        repository.update {
                            photo.photos.find { it.id == photoId }?.apply {
                                isUploading = false
                                isError = false
                                serverId = result.id
                            }
                        }
                    }
                    is UploadImage.Result2.ImageTooBig -> dataLocker.withLock {
                        repository.update {
                            photo.photos.find { it.id == photoId }?.apply {
                                isUploading = false
                                isError = true
                                imageToBig = true
                            }
                        }
                    }
                }
            }
    }

    sealed class RemovePhotoResult {
        data object Success : RemovePhotoResult()
        data class Error(val networkError: NetworkError) : RemovePhotoResult()
    }
}

/**
 * lock() is called before try, so unlock() runs only after the lock was taken. The finally block
 * releases it even when the block throws.
 */
private suspend inline fun <T> DataLocker.withLock(block: () -> T): T {
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
