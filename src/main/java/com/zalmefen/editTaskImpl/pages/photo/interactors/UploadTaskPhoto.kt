/*
 * Uploads one image and appends the returned image id to the stored task photo list. Any upload
 * failure returns an error early and leaves stored data untouched. On success the repository is
 * read, updated and saved while the data locker is held, and the unlock runs in a finally block,
 * so it happens even if reading or saving throws.
 */
package com.zalmefen.editTaskImpl.pages.photo.interactors

import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.types.ObjectType
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.plusItem
import errors2.NetworkError
import photomodel.TaskPhotoData
import photorepository.TaskPhotoRepository

class UploadTaskPhoto(
    private val uploadImage: UploadImage,
    private val request: TaskPhotoRequest,
    private val dataLocker: DataLocker,
    private val repository: TaskPhotoRepository,
) {

    sealed class ExecuteResult {
        data object Success : ExecuteResult()

        data class Error(
            val networkError: NetworkError,
        ) : ExecuteResult()
    }

    suspend fun execute(uri: Uri): ExecuteResult {
        // A task id of 42 uploads against "42" with the TASK code. A null task id falls back to
        // the photo session id with the NEW_TASK code.
        val id = request.taskId?.toString() ?: request.photoSessionId
        val objectType = request.taskId?.let { ObjectType.TASK.code } ?: ObjectType.NEW_TASK.code
        val uploadResult = uploadImage.execute(
            id,
            objectType.toString(),
            uri,
        )
        when (uploadResult) {
            is UploadImage.Result2.Success -> {
                /* noop */
            }

            is UploadImage.Result2.Error -> {
                return ExecuteResult.Error(uploadResult.networkError)
            }

            is UploadImage.Result2.ImageTooBig -> {
                // An image that is too big is reported as a generic network error with no cause.
                return ExecuteResult.Error(NetworkError.GenericNetworkError(null))
            }
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val data = repository.get()!!
            // The cast below holds because every non-success branch above has already returned.
            data.photos = data.photos.plusItem(
                TaskPhotoData.PhotoSelectionItem(
                    (uploadResult as UploadImage.Result2.Success).id,
                    false,
                ),
            )
            repository.save(data)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return ExecuteResult.Success
    }
}
