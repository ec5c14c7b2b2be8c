/*
 * Loads one user's galleries and converts the whole response into a single GroupModel returned as
 * Success, or passes the NetworkError through as Error.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.GalleryApi
import gallerymapping.toGroup
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import gallerymodels.GroupModel

class GetGalleries(private val apiInterface: GalleryApi) {

    suspend fun execute(userId: Long): Result {
        return when (val result = apiInterface.getGalleries(userId).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.toGroup())
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val galleries: GroupModel) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
