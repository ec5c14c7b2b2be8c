/*
 * Saves a gallery's id, name, description, avatar id and optional session key through the gallery
 * API in one request. It then reduces the awaited response to a Success or to an Error carrying
 * the NetworkError.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.GalleryApi
import app.gallery.network.SaveGalleryRequestDTO
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveGallery(private val api: GalleryApi) {
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(id: String, name: String, description: String, avatarId: Long, sessionKey: String?): Result {
        // A successful call's payload is dropped, so callers learn only that the save succeeded.
        return api.saveGallery(SaveGalleryRequestDTO(id, name, description, avatarId, sessionKey)).await().let {
            when (it) {
                is CoroutineResult.Success -> Result.Success
                is CoroutineResult.Error -> Result.Error(it.error)
            }
        }
    }
}
