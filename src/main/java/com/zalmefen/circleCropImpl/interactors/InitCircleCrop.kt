/*
 * Saves the image URI and camera flag from the injected CircleCropRequest as the circle crop
 * entity while holding the shared DataLocker, the same lock GetImageUriCircleCrop and
 * UpdateCircleCrop take around their repository access.
 */
package com.zalmefen.circleCropImpl.interactors

import app.circlecrop.CircleCropEntity
import app.circlecrop.CircleCropRepository
import com.zalmefen.circleCrop.CircleCropRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class InitCircleCrop(
    private val dataLocker: DataLocker,
    private val repository: CircleCropRepository,
    private val request: CircleCropRequest
) {
    suspend fun execute() {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or saving fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The serialized URI is stored as is, so GetImageUriCircleCrop later returns that same
            // string as imageUri.
            val commitEntity =
                CircleCropEntity(isFromCamera = request.isFromCamera, imageUri = request.serializedImageUri)
            repository.save(commitEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
