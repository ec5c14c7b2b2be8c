/*
 * Fetches a gallery's contents for a session key, converts each returned item into a SnapshotModel
 * and wraps the list in a sealed Result, or passes the NetworkError through.
 */
package com.zalmefen.network.interactors.galleries

import app.gallery.network.GalleryApi
import gallerymapping.toSnapshot
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import gallerymodels.SnapshotModel

class GetContents(private val apiInterface: GalleryApi) {

    suspend fun execute(sessionKey: String): Result {
        return when (val result = apiInterface.getGalleryContents(sessionKey).await()) {
            is CoroutineResult.Success -> Result.Success(result.value.map {
                it.toSnapshot()
            })
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val contents: List<SnapshotModel>) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}
