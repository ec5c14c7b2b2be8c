/*
 * Reads the saved circle crop entity while holding the shared DataLocker and returns its image URI
 * and camera flag; log calls bracket each lock step.
 */
package com.zalmefen.circleCropImpl.interactors

import app.circlecrop.CircleCropRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetImageUriCircleCrop(
    private val dataLocker: DataLocker,
    private val repository: CircleCropRepository
) {

    suspend fun execute(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or reading fails
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws if nothing has been saved yet, so a save such as
            // InitCircleCrop must come before this call; the finally block still unlocks.
            val data = repository.get()!!
            val commitData = Result(data.imageUri, data.isFromCamera)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return commitData
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val imageUri: String,
        val isFromCamera: Boolean
    )
}
