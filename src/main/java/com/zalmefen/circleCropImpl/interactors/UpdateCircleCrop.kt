/*
 * Replaces the saved circle crop entity with caller-supplied values under the shared DataLocker,
 * like InitCircleCrop but taking the data as arguments instead of from CircleCropRequest.
 */
package com.zalmefen.circleCropImpl.interactors

import app.circlecrop.CircleCropEntity
import app.circlecrop.CircleCropRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateCircleCrop(
    private val dataLocker: DataLocker,
    private val repository: CircleCropRepository
) {
    suspend fun execute(
        isFromCamera: Boolean,
        imageUri: String
    ) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or saving fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Nothing is read from the stored entity first, so callers must pass both values even
            // when only one of them changes.
            val commitEntity =
                CircleCropEntity(isFromCamera = isFromCamera, imageUri = imageUri)
            repository.save(commitEntity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
