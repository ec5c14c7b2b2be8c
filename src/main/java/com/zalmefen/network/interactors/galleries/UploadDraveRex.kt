/*
 * Sends a single URL to the gallery API's saveVideoAboutUserLink call and turns the awaited
 * response into this class's own Success or Error. Callers therefore never handle CoroutineResult
 * directly.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.GalleryApi
import app.gallery.network.SaveVideoAboutUserLinkRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class UploadDraveRex(private val api: GalleryApi) {
    sealed class Result {
        data class Error(val networkError: NetworkError): Result()

        data object Success: Result()
    }

    suspend fun execute(url: String): Result {
        // The payload of a successful call is discarded.
        return api.saveVideoAboutUserLink(SaveVideoAboutUserLinkRequestDTO(url)).await()
            .let {
                when (it) {
                    is CoroutineResult.Success -> Result.Success
                    is CoroutineResult.Error -> Result.Error(it.error)
                }
            }
    }
}
