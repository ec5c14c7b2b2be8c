/*
 * Sends the stored template's name and description to the network. It reads the record under the
 * data locker and releases the lock before the network call, so the lock is never held during the
 * upload. It then maps the network result to its own result type.
 */
package com.zalmefen.drareRiaImpl.edit.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import app.soltebex.EvlaVanRepository

class UploadEvlaVan(
    private val updateTemplate: UpdateTemplate,
    private val request: EvlaVanRequest,
    private val dataLocker: DataLocker,
    private val repository: EvlaVanRepository
) {

    /**
     * Has two outcomes: Success has no data, and Error carries the NetworkError unchanged.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(): UploadResult {
        // Read the stored template under the data lock; unlock always runs.
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val evlaVan = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // The record becomes the value of the try; a missing record throws before the log and
            // before any upload.
            repository.get()!!.also {
                logDebug(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Uses the snapshot read above, so a change saved after the unlock is not part of this
        // upload.
        val result = updateTemplate.execute(
            request.id,
            evlaVan.name,
            evlaVan.description
        )
        return when (result) {
            is UpdateTemplate.Result.Success -> UploadResult.Success
            is UpdateTemplate.Result.Error -> UploadResult.Error(result.networkError)
        }
    }
}
