/*
 * Deletes one gallery by id: the id is wrapped in a DeleteGalleryRequestDTO, the call is awaited,
 * and the outcome becomes Success or an Error holding the NetworkError.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.DeleteGalleryRequestDTO
import app.gallery.network.GalleryApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class DeleteGallery(private val apiInterface: GalleryApi) {

    /**
     * The id is passed through as given; no range check happens here.
     */
    suspend fun execute(id: Long): Result =
            when (val result = apiInterface.deleteGallery(DeleteGalleryRequestDTO(id)).await()) {
                is CoroutineResult.Success -> Result.Success
                is CoroutineResult.Error -> Result.Error(result.error)
            }

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
