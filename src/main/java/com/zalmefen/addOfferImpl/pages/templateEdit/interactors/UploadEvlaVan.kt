/*
 * Reads the stored template, sends its name and description to updateTemplate for the id held by
 * the request, and turns the outcome into an UploadResult. Only the local read is guarded by the
 * DataLocker.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.interactors

import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import com.zalmefen.utils.AppLogger
import evlaVan.EvlaVanRepository
import errors2.NetworkError

class UploadEvlaVan(
    private val locker: DataLocker,
    private val repository: EvlaVanRepository,
    private val updateTemplate: UpdateTemplate,
    private val request: EvlaVanRequest
) {

    suspend fun execute(): UploadResult {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        // The template is read while holding the data lock; the upload runs after it is released
        val entity = try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // When nothing is stored, the !! throws. The exception leaves execute after the
            // unlock, so no upload is attempted and no UploadResult is returned.
            val template = repository.get()!!
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
            // The template is the value of the try expression, so entity holds it once the finally
            // block has run.
            template
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }

        // Each UpdateTemplate result maps to one UploadResult: an Error keeps its NetworkError,
        // and a Success carries nothing further.
        return when (val result = updateTemplate.execute(request.id, entity.name, entity.description)) {
            is UpdateTemplate.Result.Error -> UploadResult.Error(result.networkError)
            is UpdateTemplate.Result.Success -> UploadResult.Success
        }
    }

    /**
     * The class is sealed, so a when over an UploadResult can cover Success and Error without an
     * else branch.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }
}
