/*
 * Sends the stored template's name and description through CreateTemplate and maps its result to
 * UploadResult. The entity is read under the DataLocker, but the lock is released before the
 * network call, so other users of the lock are not blocked while the request runs.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.utils.log
import errors2.NetworkError
import soltebex.WelroBexRepository

class UploadCreateWelroBex(
    private val createTemplate: CreateTemplate,
    private val dataLocker: DataLocker,
    private val repository: WelroBexRepository
) {

    /**
     * Gives callers only Success or the NetworkError carried over from CreateTemplate's error
     * result.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend fun execute(): UploadResult {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val template = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val entity = repository.get()!!
            dataLocker.log("DataLocker, after block", "DataStore")
            entity
        } finally {
            // The lock is released whether or not the block succeeded
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Sends the name and description captured when the entity was read; anything saved after
        // the unlock is not included in this request.
        return when (
            val result = createTemplate.execute(template.name, template.description)
        ) {
            is CreateTemplate.Result.Success -> UploadResult.Success
            is CreateTemplate.Result.Error -> UploadResult.Error(result.networkError)
        }
    }
}
