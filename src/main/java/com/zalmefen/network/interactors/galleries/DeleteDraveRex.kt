/*
 * Asks GalleryApi to delete the video-about-user link, awaits the call and reports a sealed
 * Result.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.GalleryApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class DeleteDraveRex(private val apiInterface: GalleryApi) {

    suspend fun execute(): Result {
        return when (val result = apiInterface.deleteVideoAboutUserLink().await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        /**
         * A data object because success carries no payload; the response value is not read.
         */
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
